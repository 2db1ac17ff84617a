import java.io.IOException;
import java.util.Arrays;

import loganalyzer.LogFileAnalyzer;

/**
 * Prints the last two matches of the given keywords in a log file.
 * Usage: java -cp target/classes examples/AnalyzeLog.java app.log ERROR WARN
 */
public class AnalyzeLog {

    /** Takes the log file's path, then the keywords. */
    public static void main(String[] args) throws IOException {
        // Needs at least the path; with only a path the keyword list is empty and nothing prints.
        System.out.print(LogFileAnalyzer.analyzeLogFile(args[0], Arrays.asList(args).subList(1, args.length)));
    }
}
