/*
 * Pairs a Status with an AllInMsgCheckBean$Body as the two parts of one reply; both are null until
 * set.
 */
package com.eldeto.bean;

public class AllInMsgCheckBean {

    private AllInMsgCheckBean$Body body;
    private Status status;

    public AllInMsgCheckBean$Body getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(AllInMsgCheckBean$Body body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
