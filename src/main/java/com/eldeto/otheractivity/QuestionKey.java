/*
 * A map key for one questionnaire question, built from its fragment, quesId and orderId, so
 * listeners can rebuild a key from the question bean and find the same answer list. equals and
 * hashCode use all three fields, while compareTo uses orderId alone, so sorted keys follow
 * question order.
 */
package com.eldeto.otheractivity;

/**
 * 问题key
 */
class QuestionKey implements Comparable {
    public String quesId;

    public Integer orderId;

    final QuestionnaireFragment outer;

    public int compareTo(Object K) {
        QuestionKey key = (QuestionKey) K;
        // Only orderId is compared, so two keys with equal orderId and different quesId compare as
        // 0 while equals returns false; orderId must be non-null.
        return this.orderId.compareTo(key.orderId);
    }

    public QuestionKey(QuestionnaireFragment outer, String quesId, Integer orderId) {
        this.outer = outer;
        this.quesId = quesId;
        this.orderId = orderId;
    }

    private QuestionnaireFragment getOuter() {
        return outer;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes in the fragment's own hash, so equal ids from two fragment instances give
        // different keys.
        result = prime * result + getOuter().hashCode();
        // orderId must be non-null here, though equals also handles a null orderId.
        result = prime * result + orderId.intValue();
        result = prime * result + ((quesId == null) ? 0 : quesId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        QuestionKey other = (QuestionKey) obj;
        if (!getOuter().equals(other.getOuter()))
            return false;
        if (orderId == null) {
            if (other.orderId != null)
                return false;
        }
        else if (!orderId.equals(other.orderId))
            return false;
        if (quesId == null) {
            if (other.quesId != null)
                return false;
        }
        else if (!quesId.equals(other.quesId))
            return false;
        return true;
    }
}
