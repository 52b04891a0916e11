package com.lansano.otpublishers.headless.Public.Response;

/**
 * The answer that an OTCallback receives: its type, a numeric code, a readable message and the data
 * that came with it (a JSON text, or empty).
 */
public final class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseType() {
        return responseType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseData() {
        return responseData;
    }

    @Override
    public String toString() {
        return "OTResponse{responseType='" + responseType + "', responseCode=" + responseCode
                + ", responseMessage='" + responseMessage + "', responseData='" + responseData + "'}";
    }
}
