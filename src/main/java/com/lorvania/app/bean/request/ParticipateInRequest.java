package com.lorvania.app.bean.request;

/**
 * Consent to take part: 1 agrees, 2 refuses.
 */
public class ParticipateInRequest {

    private int isParticipateIn;

    public ParticipateInRequest(int isParticipateIn) {
        this.isParticipateIn = isParticipateIn;
    }
}
