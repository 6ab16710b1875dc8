package unnamed;

public class CodeEncoder
{


    /**
     * Prints the encoding of a code as a hex constant line.
     */
    public static void main(String[] arguments)
    {
        String text = "isl";
        System.out.println((new StringBuffer()).append("0x").append(Integer.toHexString(encode(text)).toUpperCase()).append("; // ").append(text).append(" encoded as ISO 646").toString());
    }

    /**
     * Packs the first three characters, lower-cased, into one int, one byte each.
     */
    public static int encode(String text)
    {
        String lower = text.toLowerCase();
        // Needs at least three characters or charAt throws; e.g. "abc" gives 0x616263.
        return lower.charAt(0) << 16 | lower.charAt(1) << 8 | lower.charAt(2);
    }
}
