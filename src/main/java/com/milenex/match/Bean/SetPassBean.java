/*
 * Declares no members of its own; everything it holds comes from CodeResult.
 */
package com.milenex.match.Bean;

public class SetPassBean extends CodeResult {
}
