/*
 * Receives the exit dialog's answer: exit for the positive button, cancel for the negative one.
 */
package com.dralevia.yjtool.util.tool.interfac;

public interface ExitGameInterface {
    void exit();

    void cancel();
}
