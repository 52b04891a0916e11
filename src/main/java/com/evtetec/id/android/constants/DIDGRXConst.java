/*
 * Key strings for the grx block, its question lists and the minimum answer length.
 */
package com.evtetec.id.android.constants;

public interface DIDGRXConst {
    String GRX_KEY = "grx";
    String QUESTIONS_KEY = "questions";
    String MIN_LENGTH_ANSWER_KEY = "minLengthAnswer";
    String QUESTION_KEY = "question";
    String GUEST_QUESTIONS_KEY = "guestQuestions";
}
