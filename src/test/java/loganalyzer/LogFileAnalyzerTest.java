/*
 * Tests LogFileAnalyzer.analyzeLogFile on small logs in a per-test temporary directory, comparing
 * its whole returned string with text built from header and CLOSE. The expectations fix the report
 * format: a header with the keyword and 1-based line number, earlier numbered lines, the match,
 * the lines after it, then a closing banner.
 */
package loganalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogFileAnalyzerTest {

    /**
     * Closing banner that ends every report block, followed by two blank lines.
     */
    private static final String CLOSE = "==============XXX==========\n\n\n";

    @TempDir
    Path dir;

    /**
     * Writes one line per argument to app.log and returns its path as the string analyzeLogFile
     * takes.
     */
    private String log(String... lines) throws IOException {
        return Files.write(dir.resolve("app.log"), Arrays.asList(lines)).toString();
    }

    private static String header(String keyword, int line) {
        return "======> Found Keyword : '" + keyword + "' at Line : " + line + " <=============\n\n";
    }

    @Test
    void reportsMatchWithWindowAndTrailingLines() throws IOException {
        String path = log("a", "b", "c", "d ERROR", "e", "f", "g", "h");
        assertEquals(header("ERROR", 4) + "Line 2: b\nLine 3: c\nLine 4: d ERROR\n"
                + "Line 5: e\nLine 6: f\nLine 7: g\n" + CLOSE,
                LogFileAnalyzer.analyzeLogFile(path, List.of("ERROR")));
    }

    @Test
    void keepsLastTwoMatchesAndLeavesTrailingLinesUncheckedAndOutOfWindow() throws IOException {
        String path = log("ERROR a", "ERROR b", "c", "d", "ERROR e", "f", "g", "h", "ERROR i");
        assertEquals(header("ERROR", 5) + "Line 1: ERROR a\nLine 5: ERROR e\n"
                + "Line 6: f\nLine 7: g\nLine 8: h\n" + CLOSE
                + header("ERROR", 9) + "Line 1: ERROR a\nLine 5: ERROR e\nLine 9: ERROR i\n" + CLOSE,
                LogFileAnalyzer.analyzeLogFile(path, List.of("ERROR")));
    }

    @Test
    void reportsOnlyFirstKeywordInListOrder() throws IOException {
        String path = log("WARN then ERROR");
        // One header naming ERROR, the first listed keyword, even though WARN comes first in the
        // line.
        assertEquals(header("ERROR", 1) + "Line 1: WARN then ERROR\n" + CLOSE,
                LogFileAnalyzer.analyzeLogFile(path, List.of("ERROR", "WARN")));
    }

    @Test
    void noMatchOrNoKeywordsGiveEmptyString() throws IOException {
        String path = log("all quiet", "still quiet");
        assertEquals("", LogFileAnalyzer.analyzeLogFile(path, List.of("ERROR")));
        assertEquals("", LogFileAnalyzer.analyzeLogFile(path, List.of()));
    }

    @Test
    void missingFileThrows() {
        assertThrows(IOException.class,
                () -> LogFileAnalyzer.analyzeLogFile(dir.resolve("none.log").toString(), List.of("ERROR")));
    }
}
