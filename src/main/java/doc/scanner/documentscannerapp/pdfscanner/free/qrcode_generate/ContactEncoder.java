/*
 * Shared helpers for building contact payloads: each helper writes a prefixed, formatted line into
 * one builder and the plain value into a second, display builder. trim turns blank input into null
 * so both append helpers skip it. appendUpToUnique also drops repeats and stops after a set number
 * of lines. Subclasses supply encode.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.qrcode_generate;

import android.telephony.PhoneNumberUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

abstract class ContactEncoder {

    abstract String[] encode(List<String> names, String org, List<String> phones,
                             List<String> emails, List<String> urls, List<String> addresses,
                               List<String> contacts, String string);

    static String trim(String input) {
        if (input == null) {
            return null;
        }
        String trimmed = input.trim();
        // Null and whitespace-only input both yield null, which the append helpers treat as
        // absent.
        return trimmed.isEmpty() ? null : trimmed;
    }

    static void append(StringBuilder newcontents,
                       StringBuilder newDisplayContents,
                       String prefix,
                       String value,
                       Formatter ff,
                       char endOfLine) {
        value = trim(value);
        if (value != null) {
            newcontents.append(prefix).append(ff.format(value, 0)).append(endOfLine);
            newDisplayContents.append(value).append('\n');
        }
    }

    static void appendUpToUnique(StringBuilder newcontents,
                                 StringBuilder newDisplayContents,
                                 String prefix,
                                 List<String> values,
                                 int max,
                                 Formatter fDis,
                                 Formatter fDat,
                                 char endOfLine) {
        if (values == null) {
            return;
        }
        int count = 0;
        Collection<String> uniques = new HashSet<>(2);
        // Example: values [" a ", "a", "", "b"] with max 2 write "a" at index 0, skip the repeat
        // and the blank, then write "b" with index 3 and stop. The formatters get the list index,
        // not the count. A max of zero or less never equals count, so it sets no limit.
        for (int i = 0; i < values.size(); i++) {
            String value = trim(values.get(i));
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (!uniques.contains(value)) {
                newcontents.append(prefix).append(fDat.format(value, i)).append(endOfLine);
                CharSequence fValue = fDis == null ? value : fDis.format(value, i);
                newDisplayContents.append(fValue).append('\n');
                count++;
                if (count == max) {
                    break;
                }
                uniques.add(value);
            }
        }
    }

    static String formatPhone(String phoneData) {
        return PhoneNumberUtils.formatNumber(phoneData);
    }
}
