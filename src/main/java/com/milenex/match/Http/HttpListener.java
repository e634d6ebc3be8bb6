/*
 * Callbacks for a request's outcome; the memo string identifies which request.
 */
package com.milenex.match.Http;

public interface HttpListener {
    void success(String result, String memo);
    void failure(String result, String memo);
    void noNetWork();
    void end(String memo);
}
