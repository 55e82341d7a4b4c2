/*
 * Carries one HTTP send's status, body and error text; HttpUtil.send reads the body only when the
 * status is 200.
 */
package com.bellerel.drive.net;

import java.io.Serializable;

public class HttpSendResult implements Serializable {

    private static final long serialVersionUID = 3612208038316088287L;

    private String error;

    private String body;

    /**
     * Starts at -1, so a result whose status was never set cannot pass the 200 check.
     */
    private int status = -1;

    public String getError() {
        return this.error;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }
}
