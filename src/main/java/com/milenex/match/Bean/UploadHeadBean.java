/*
 * Adds nothing to CodeResult; its members are all inherited from it.
 */
package com.milenex.match.Bean;

public class UploadHeadBean extends CodeResult {
}
