/*
 * Declares nothing itself, so its whole content comes from CodeResult.
 */
package com.milenex.match.Bean;

public class UpdateAddressBean extends CodeResult {
}
