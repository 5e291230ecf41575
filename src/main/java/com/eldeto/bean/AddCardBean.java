package com.eldeto.bean;

/**
 * Reply of openTradeacco.json (绑卡): a status and a body, both null until set.
 */
public class AddCardBean {

    private AddCardBean$Body body;
    private Status status;

    public AddCardBean$Body getBody() {
        return body;
    }

    public Status getStatus() {
        return status;
    }

    public void setBody(AddCardBean$Body body) {
        this.body = body;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
