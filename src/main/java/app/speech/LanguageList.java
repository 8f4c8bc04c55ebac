/*
 * Holds a list of recognizer languages, with no other behaviour.
 */
package app.speech;

import com.evmeto.pdf.aliRecord.AliRecognizerLanguage;

import java.util.List;

public class LanguageList {
    public List<AliRecognizerLanguage> languages;
}
