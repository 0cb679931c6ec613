// Stand-in for ML Kit's text recognizer: no OCR engine here, so every image gives empty text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public class TextRecognizer {
    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text(""));
    }
}
