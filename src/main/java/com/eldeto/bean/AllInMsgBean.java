/*
 * Pairs a Status with an AllInMsgBean$Body as the two parts of one reply; both are null until
 * their setters run.
 */
package com.eldeto.bean;

public class AllInMsgBean {

    private AllInMsgBean$Body body;
    private Status status;

    public AllInMsgBean$Body getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(AllInMsgBean$Body body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
