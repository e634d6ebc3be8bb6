/*
 * Has no fields or methods of its own beyond those of CodeResult.
 */
package com.milenex.match.Bean;

public class UpdateNickBean extends CodeResult {
}
