/*
 * Holds only an openid string and, not extending CodeResult, has no code or message.
 */
package com.milenex.match.Bean;

public class GetWXBean {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
