/**
 * Only prints a fixed line to standard output when run.
 */
public class NativeMapCodeParser {

	public static void main(String[] args) {
		System.out.println("in main");
	}
}
