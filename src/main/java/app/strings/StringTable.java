package app.strings;

/**
 * Decodes strings packed into chunked tables. The offset table holds 32-bit start
 * positions (two chars each, low half first); each position refers to the index
 * table, whose entries point into the character table.
 */
public class StringTable {
    private static final String[] charChunks = {
        ""
    };

    private static final String[] indexChunks = {
        "",
        ""
    };

    private static final String[] offsetChunks = {
        ""
    };

    public static String lookupString(int index) {
        int offsetIdx = index / 4096;
        int offsetSub = index % 4096;
        int nextIdx = (index + 1) / 4096;
        int nextSub = (index + 1) % 4096;
        String offsetStr = offsetChunks[offsetIdx];
        String nextStr = offsetChunks[nextIdx];

        // The string spans from its own start offset to the next entry's start offset
        int start =
                ((int) offsetStr.charAt(offsetSub * 2) & 0xFFFF);
        start |= (((int) offsetStr.charAt(offsetSub * 2 + 1) & 0xFFFF) << 16);
        int end =
                ((int) nextStr.charAt(nextSub * 2) & 0xFFFF);
        end |= (((int)nextStr.charAt(nextSub * 2 + 1)) << 16);

        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            int si = start + i;
            String strTable = indexChunks[si / 8192];
            int ix =
                ((int) strTable.charAt(si % 8192) & 0xFFFF);
            String strTable2 = charChunks[ix / 8192];
            chars[i] = strTable2.charAt(ix % 8192);
        }
        return new String(chars);
    }
}
