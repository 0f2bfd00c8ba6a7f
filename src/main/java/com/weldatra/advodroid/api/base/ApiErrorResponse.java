/*
 * A VolleyError that also serves as the Gson target for server error bodies: an "errors" array of
 * entries with code, title and detail, where each detail holds a message and a question id.
 * ApiRequest.parseNetworkError fills errorCode and endpointUrl after parsing, and ApiErrorListener
 * reads them.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.VolleyError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiErrorResponse extends VolleyError {
    public String endpointUrl;

    public int errorCode;

    @Expose
    @SerializedName("errors")
    public List<Error> errors = new ArrayList<>();

    public ApiErrorResponse(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public List<Error> getErrors() {
        return errors;
    }

    /**
     * Checks for null as well as empty, so an error body without entries reports false.
     */
    public boolean hasErrors(){
        return errors != null && errors.size() > 0;
    }

    public class Error {
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("detail")
        public List<Detail> detail;
        @Expose
        @SerializedName("title")
        public String title;


        public String getCode() {
            return code;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }
    }

    public class Detail {
        @Expose
        @SerializedName("error")
        public String message;

        @Expose
        @SerializedName("question_id")
        public String questionId;

        public String getMessage() {
            return message;
        }

        public String getQuestionId() {
            return questionId;
        }
    }

}
