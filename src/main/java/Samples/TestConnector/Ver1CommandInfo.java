package Samples.TestConnector;

/**
 * Pairs a version 1 command code with the command that replaces it.
 */
class Ver1CommandInfo {

    /**
     * A public, mutable pair that only holds both values.
     */
    public int code;
    public String newCommand;

    public Ver1CommandInfo(int code, String newCommand) {
        this.code = code;
        this.newCommand = newCommand;
    }
}
