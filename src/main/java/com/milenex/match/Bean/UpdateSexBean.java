/*
 * Defines no members; every field it has is inherited from CodeResult.
 */
package com.milenex.match.Bean;

public class UpdateSexBean extends CodeResult {
}
