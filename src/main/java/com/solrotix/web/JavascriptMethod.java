package com.solrotix.web;

import android.webkit.WebView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class JavascriptMethod { 

    public static class MethodParameter {

        private final String paramString;

        /**
         * param should be an instance of ArrayNode or ObjectNode from the
         * JsonNode family
         *
         * @param param the parameter as a JsonNode
         */
        public MethodParameter(JsonNode param) {
            this.paramString = param.toString();
        }

        /**
         * Constructor for String params, quoted as a JavaScript string literal
         *
         * @param name the parameter as a String
         */
        public MethodParameter(String name) {
            this.paramString = "'" + String.valueOf(name).replace("\\", "\\\\").replace("'", "\\'") + "'";
        }

        public String getParamString() {
            return paramString;
        }

        @Override
        public String toString() {
            return "MethodParam[ param: " + paramString + "]";
        }
    }

    final String methodName;
    Map<Integer, MethodParameter>  params; // Kept sorted by parameter index

    public JavascriptMethod(String methodName) {
        this.methodName = methodName;
        this.params = new TreeMap<>();
    }

    public String getMethodName() {
        return this.methodName;
    }

    public void addParam(MethodParameter param) {
        this.params.put(params.size(), param);
    }

    public void addParam(int index, MethodParameter param) {
        this.params.put(index, param);
    }

    public void clearParams() {
        params.clear();
    }

    public void executeOn(final WebView target) {
        int maxParamIndex = params.isEmpty() ? -1 : Collections.max(params.keySet());
        int paramCount = params.size();

        // Check to insure that the sequence is uninterrupted
        if (maxParamIndex + 1 != paramCount)
            throw new IllegalArgumentException(
                    "Was expecting " + (maxParamIndex + 1) + " parameters, but ony have " + paramCount);

        // Construct the parameter String
        int i = 0;
        String _params = "";
        for (MethodParameter param : params.values()) {
            if (i++ > 0) _params += ", ";
            _params += param.getParamString();
        }

        // Assign the final var so that the runnable closure over it
        final String finalParams = _params;

        // Must call loadUrl method on main thread
        target.post(new Runnable() {
            @Override
            public void run() {
                target.loadUrl("javascript:" + methodName + "(" + finalParams + ");");
            }
        });
    }

    @Override
    public String toString() {
        return "JavascriptMethod [ method: " + this.methodName + ", params: " + this.params + "]";
    }
}
