/*
 * Small driver for ThreadPool that builds a pool named "mine" with a minimum of one thread, a
 * maximum of two and a mailbox depth of two, then submits five callbacks that each sleep ten
 * seconds. It prints the loop index before each submission, and prints the exception whenever
 * enqueueing fails with MaxQueueDepthException.
 */
package PrineVel.ThreadingServices;

public class ThreadTest {
    private static final String copyright =
            "\n\nLicensed Materials - Property of Acme Software\n" +
            "5724-C10, 5724-E30, 5724-D17\n" +
            "(C) Copyright Acme Software 1997, 2003. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    ThreadPool threads = null;

    public static void main(String args[]) {
        ThreadTest t = new ThreadTest();
        t.doIt();
    }

    public void doIt() {
        threads = new ThreadPool("mine", 1, 2, 2);

        for (int i = 0; i < 5; i++) {
            System.out.println(i);
            doThreadCall();
        }

        // The non-transient pool thread waits without a timeout for more work, so the process
        // would not end without this exit; the sleeping callbacks are cut short.
        System.exit(0);
    }

    public void doThreadCall() {
        try {
            threads.callFromOtherThread(
                    new ThreadCallback() {
                public void callback() {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {}
                }
            });
        } catch (MaxQueueDepthException e) {
            System.out.println("Got maxqueuelength");
            System.out.println(e.toString());

        }
    }
}
