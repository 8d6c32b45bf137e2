/*
 * Builds a UPnP M-SEARCH request as a UDP datagram aimed at a caller-given address and port. The
 * caller supplies the MAN, MX, ST and HOST headers, and the constructor adds a MAX_AGE and a
 * USER_AGENT header whose text is fixed.
 */
package com.pelbevia.android.cling.service.manager;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.message.OutgoingDatagramMessage;
import org.teleal.cling.model.message.UpnpRequest;
import org.teleal.cling.model.message.header.UpnpHeader;

public class CustomOutgoingSearchRequest extends OutgoingDatagramMessage<UpnpRequest> {

    public CustomOutgoingSearchRequest(UpnpHeader st, UpnpHeader man, UpnpHeader mx, UpnpHeader host, String address, int port) {
        // The request line is always M-SEARCH, and the address string is resolved to an
        // InetAddress before the message is built.
        super(new UpnpRequest(UpnpRequest.Method.MSEARCH),
                ModelUtil.getInetAddressByName(address),
                port);
        getHeaders().add(UpnpHeader.Type.MAN, man);
        getHeaders().add(UpnpHeader.Type.MX, mx);
        getHeaders().add(UpnpHeader.Type.ST, st);
        getHeaders().add(UpnpHeader.Type.HOST, host);
        // Anonymous headers return constant text, and their empty setString discards any value, so
        // parsing never changes them.
        getHeaders().add(UpnpHeader.Type.MAX_AGE, new UpnpHeader<String>() {
            @Override
            public String getString() {
                return "120";
            }

            @Override
            public void setString(String s) {

            }
        });

        getHeaders().add(UpnpHeader.Type.USER_AGENT, new UpnpHeader<String>() {
            @Override
            public String getString() {
                return "mac/1.0 UPnP/1.1 upnpx/1.0/1";
            }

            @Override
            public void setString(String s) {

            }
        });
    }

}
