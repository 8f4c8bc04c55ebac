/*
 * Routes item clicks from two lists. A tap in the scene list loads that scene's languages into
 * languageList, and a tap in any other list is read as a pick from languageList.
 */
package com.evmeto.pdf.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.aliRecord.AliRecognizerLanguage;
import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import app.speech.LanguageList;

import java.util.List;

public class AliRecorgSceneSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public List<LanguageList> sceneList;
    public List<AliRecognizerLanguage> languageList;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent view's id tells the two lists apart. In both branches, positions at or past
        // the size of the matching list are dropped.
        if (parent.getId() == R.id.lv_scenes) {
            if (position >= sceneList.size()) {
                return;
            }
            LanguageList dataBean = sceneList.get(position);
            List<AliRecognizerLanguage> list = dataBean.languages;

            // languageList is cleared and refilled in place rather than replaced, so any other
            // holder of this same list instance sees the new languages.
            languageList.clear();
            languageList.addAll(list);

            throw null;
        }

        //处理语言的点击
        if (position >= languageList.size()) {
            return;
        }
        AliRecognizerLanguage aliRecognizerLanguage = languageList.get(position);
        aliRecognizerLanguage.getKey();
        throw null;
    }

    protected AliRecorgSceneSelectDialog() {
        super(null);
    }

}
