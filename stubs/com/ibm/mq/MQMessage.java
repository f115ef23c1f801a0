/*
 * Stand-in for com.ibm.mq.MQMessage (vendor library, not on Maven Central): a message buffer with
 * one cursor for reads and writes (DataInput/DataOutput layout, big-endian, writeUTF/readUTF as in
 * java.io.DataOutputStream; writeString/readString in UTF-8). The stand-in MQQueue carries the
 * buffer as the body of an ActiveMQ BytesMessage.
 */
package com.ibm.mq;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class MQMessage extends MQMD {
    private byte[] data = new byte[0];
    private int cursor;
    private int totalLength;

    public MQMessage() {
    }

    public int getMessageLength() {
        return data.length;
    }

    public int getDataLength() {
        return data.length - cursor;
    }

    public int getTotalMessageLength() {
        return Math.max(totalLength, data.length);
    }

    public void clearMessage() throws IOException {
        data = new byte[0];
        cursor = 0;
        totalLength = 0;
    }

    public void seek(int pos) throws EOFException {
        if (pos < 0 || pos > data.length) {
            throw new EOFException("position " + pos + " outside message of " + data.length + " bytes");
        }
        cursor = pos;
    }

    // ---- writing -------------------------------------------------------------------------------
    public void write(byte[] b) throws IOException {
        put(b);
    }

    public void writeInt(int v) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream(4);
        new DataOutputStream(bo).writeInt(v);
        put(bo.toByteArray());
    }

    public void writeUTF(String s) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream(s.length() + 2);
        new DataOutputStream(bo).writeUTF(s);
        put(bo.toByteArray());
    }

    public void writeString(String s) throws IOException {
        put(s.getBytes(StandardCharsets.UTF_8));
    }

    private void put(byte[] b) {
        int end = cursor + b.length;
        if (end > data.length) {
            data = Arrays.copyOf(data, end);
        }
        System.arraycopy(b, 0, data, cursor, b.length);
        cursor = end;
    }

    // ---- reading -------------------------------------------------------------------------------
    private DataInputStream in() {
        return new DataInputStream(new ByteArrayInputStream(data, cursor, data.length - cursor));
    }

    public int readInt() throws IOException {
        int v = in().readInt();
        cursor += 4;
        return v;
    }

    public String readUTF() throws IOException {
        DataInputStream in = in();
        int before = in.available();
        String s = in.readUTF();
        cursor += before - in.available();
        return s;
    }

    public void readFully(byte[] b) throws IOException {
        if (b.length > data.length - cursor) {
            throw new EOFException();
        }
        System.arraycopy(data, cursor, b, 0, b.length);
        cursor += b.length;
    }

    /** Reads up to length characters of UTF-8 text, fewer where the message ends first. */
    public String readString(int length) throws IOException {
        // The text is always decoded as UTF-8; MQ's readString decodes in the message's
        // characterSet, a field this stub does not have.
        String rest = new String(data, cursor, data.length - cursor, StandardCharsets.UTF_8);
        if (length < rest.length()) {
            rest = rest.substring(0, rest.offsetByCodePoints(0, rest.codePointCount(0, length)));
        }
        cursor += rest.getBytes(StandardCharsets.UTF_8).length;
        return rest;
    }

    // ---- used by the stand-in MQQueue ------------------------------------------------------------
    byte[] body() {
        return Arrays.copyOf(data, data.length);
    }

    void load(byte[] body, int total) {
        data = body;
        cursor = 0;
        totalLength = total;
    }
}
