/*
 * XMPP namespace strings for registration, roster, blocking and byte streams, kept as static
 * constants in a final class.
 */
package com.ellelor.intensiva.utils;

public final class Xmlns {
    public static final String REGISTER ="jabber:iq:register";
    public static final String ROSTER ="jabber:iq:roster";
    public static final String BLOCKING ="urn:xmpp:blocking";
    public static final String BYTE_STREAMS ="http://jabber.org/protocol/bytestreams";
}
