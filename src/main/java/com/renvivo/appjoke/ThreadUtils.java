/*
 * Sleeps the calling thread; an interruption is printed and swallowed.
 */
package com.renvivo.appjoke;

public final class ThreadUtils {

  public static void sleep(int millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

}
