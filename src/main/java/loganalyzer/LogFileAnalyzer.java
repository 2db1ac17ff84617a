/*
 * Scans a text file for keywords and returns report blocks for the two latest matching lines, each
 * with up to three lines ending at the match and up to three after it. Leading context comes from
 * a sliding window; trailing lines are read straight from the reader, so they are never scanned or
 * windowed.
 */
package loganalyzer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class LogFileAnalyzer {

    public static String analyzeLogFile(String path, List<String> keywords) throws IOException {
        StringBuilder results = new StringBuilder();
        // Holds the current line plus up to two earlier ones.
        LinkedList<String> lastThreeLines = new LinkedList<>();
        LinkedList<String> foundMatches = new LinkedList<>();
        int lineNumber = 0;

        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = br.readLine()) != null) {
                lineNumber++;
                lastThreeLines.add("Line " + lineNumber + ": " + line);
                if (lastThreeLines.size() > 3) lastThreeLines.removeFirst();

                // Keywords are tried in list order; the break below reports only the first one a
                // line contains.
                for (String keyword : keywords) {
                    if (line.contains(keyword)) {
                        StringBuilder match = new StringBuilder();
                        match.append("======> Found Keyword : '").append(keyword).append("' at Line : ").append(lineNumber).append(" <=============\n\n");
                        for (String prevLine : lastThreeLines) {
                            match.append(prevLine).append("\n");
                        }
                        // Append up to three following lines as trailing context
                        for (int i = 0; i < 3; i++) {
                            lineNumber++;
                            // Lines read here bypass the keyword check and the window.
                            if ((line = br.readLine()) == null) break;
                            match.append("Line ").append(lineNumber).append(": ").append(line).append("\n");
                        }
                        match.append("==============XXX==========\n\n\n");
                        foundMatches.add(match.toString());
                        // Only the two most recent matches are kept
                        if (foundMatches.size() > 2) foundMatches.removeFirst();
                        break;
                    }
                }
            }
        }

        // No keywords or no matches yield an empty string.
        for (String match : foundMatches) {
            results.append(match);
        }

        return results.toString();
    }
}
