/*
 * Callbacks like HttpListener's, except failure receives only the result, no memo.
 */
package com.milenex.match.Http;

public interface HttpView {
    void success(String result, String memo);
    void failure(String result);
    void noNetWork();
    void end(String memo);
}
