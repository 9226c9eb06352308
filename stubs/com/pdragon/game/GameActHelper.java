// Stand-in for the maker's SDK (not served): finds the words of the list that the app ships in
// assets/sensitive_words.txt (one a line).
package com.pdragon.game;

import com.pdragon.common.UserApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GameActHelper {
    /** The listed words found in text, comma-separated; "" when none is found. */
    public static String checkSensitiveWord(String text) {
        List<String> found = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                UserApp.curApp().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
            for (String word; (word = reader.readLine()) != null; ) {
                word = word.trim();
                if (!word.isEmpty() && text.contains(word)) found.add(word);
            }
        } catch (IOException e) {
            return "";
        }
        return String.join(",", found);
    }
}
