/*
 * Wraps a fixed ST value so that an M-SEARCH carries exactly the target type given at
 * construction.
 */
package com.pelbevia.android.cling.service.manager;

import org.teleal.cling.model.message.header.InvalidHeaderException;
import org.teleal.cling.model.message.header.UpnpHeader;

public class STCustomHeader extends UpnpHeader<String> {

    private String notifyType;

    public STCustomHeader(String notifyType) {
        this.notifyType = notifyType;
        setValue(notifyType);
    }

    @Override
    public String getString() {
        return notifyType;
    }

    @Override
    public void setString(String s) throws InvalidHeaderException {
        if (!s.equals(notifyType))
            throw new InvalidHeaderException("Invalid ST header value (not " + notifyType + "): " + s);
    }
}
