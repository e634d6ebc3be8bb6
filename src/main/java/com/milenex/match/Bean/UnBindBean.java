/*
 * Adds no members; all it carries is inherited from CodeResult.
 */
package com.milenex.match.Bean;

public class UnBindBean extends CodeResult {
}
