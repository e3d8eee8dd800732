package com.dralevia.yjtool.util.takeNum;

/**
 * Holds the values that LogoAcitvity reads from the manifest.
 */
public class MessageUtil {
    private static final MessageUtil instance = new MessageUtil();
    private int gdOpen;

    public static MessageUtil getInstance() {
        return instance;
    }

    public int getGDOpen() {
        return gdOpen;
    }

    public void setGDOpen(int gdOpen) {
        this.gdOpen = gdOpen;
    }
}
