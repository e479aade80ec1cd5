/*
 * Builds SpannableStrings that color keyword matches. Keys are regular expressions in the color
 * overloads and literal text in the Context overload, which takes its color from a resource.
 * getHighLightSpannableString collects the text marked between tagStart and tagEnd, strips the
 * tags and passes the pieces to that Context overload.
 */
package com.bradanix.yxcm.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bradanix.yxcm.R;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighLightKeyWordUtil {
    public static final String tagStart="#RED";
    public static final String tagEnd="RED#";
    public static SpannableString getHighLightKeyWord(int color, String hlstring, String hlKeys){
        SpannableString str = new SpannableString(hlstring);
        Pattern p = Pattern.compile(hlKeys);
        Matcher m = p.matcher(str);
        // Every non-overlapping match gets its own span, so a key that matches nothing leaves the
        // text unstyled.
        while(m.find())
        {
            int start=m.start();
            int end=m.end();
            str.setSpan(new ForegroundColorSpan(color),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return  str;
    }


    public static SpannableString getHighLightKeyWord(int color, String hlstring, String[] hlKeys){
        SpannableString str = new SpannableString(hlstring);
        for (int i=0;i<hlKeys.length;i++){
            Pattern p = Pattern.compile(hlKeys[i]);
            Matcher m = p.matcher(str);
            while(m.find())
            {
                int start=m.start();
                int end=m.end();
                str.setSpan(new ForegroundColorSpan(color),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return  str;
    }

    public static SpannableString getHighLightKeyWord(Context mContext, String hlstring, String[] hlKeys){
        SpannableString str = new SpannableString(hlstring);
        for (int i=0;i<hlKeys.length;i++){
            // Quoting makes characters such as . or + match literally.
            Pattern p = Pattern.compile(Pattern.quote(hlKeys[i]));
            Matcher m = p.matcher(str);
            while(m.find())
            {
                int start=m.start();
                int end=m.end();
                str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_red_l)),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return  str;
    }

    /**
     * Counts non-overlapping occurrences by cutting the string after each match: ("aaaa", "aa")
     * gives 2.
     */
    public static int getCount(String cat,String cont){
        int count = 0;
        while (cat.contains(cont)){
            cat = cat.substring(cat.indexOf(cont)+cont.length(), cat.length());
            count++;
        }
        return count;
    }

    public static SpannableString getHighLightSpannableString(Context mContext, String content){
        LinkedList<String> lis= new LinkedList<>();
        String s=content;
        // Each pass takes the text between the first start tag and the first end tag, then
        // continues after that end tag: "a#REDbcRED#d#REDeRED#" yields "bc" and "e".
        while (!KeyUtil.isEmptyStrong(s)){
            int indexStart = s.indexOf(tagStart);
            int indexEnd = s.indexOf(tagEnd);
            if (-1!=indexStart||-1!=indexEnd)
                lis.add(s.substring(indexStart+tagStart.length(), indexEnd));
            if (indexStart==-1&&indexEnd==-1)
                break;
            s=s.substring(indexEnd+tagEnd.length(), s.length());
        }
        String[] strings = new String[lis.size()];
        for(int i=0;i<lis.size();i++){
            strings[i] = lis.get(i);
        }
        // Each collected piece is then highlighted wherever it occurs in the tag-free text, not
        // just where it was marked: "bc#REDbcRED#" colors both copies.
        s=content.replaceAll(tagStart,"").replaceAll(tagEnd,"");
        return getHighLightKeyWord(mContext, s,strings);
    }
}
