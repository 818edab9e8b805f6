/*
 * Serializable holder for the ResponseStatusCode of a content request. The no-argument constructor
 * leaves the code null until setRequestStatusCode is called.
 */
package de.selvivo.android.dao.model;

import de.selvivo.android.service.response.ResponseStatusCode;

import java.io.Serializable;

public class BaseContentRequestResult implements Serializable{

    /**
     * A fixed serialVersionUID lets serialized instances be read back while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4066666770813794631L;

    private ResponseStatusCode requestStatusCode;

    public BaseContentRequestResult(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public BaseContentRequestResult() {}

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }
}
