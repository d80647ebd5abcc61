/*
 * Signs in on the daily sign-in screen and checks the outcome. The score goes from 320 to 325 with
 * a 5-point toast, and the signed label and one-day count appear. Today's cell in the month grid
 * then carries the signed mark.
 */
package com.solverel.ui.homepage.sign;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solverel.R;
import com.solverel.TestSupport;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class SignInActivityTest extends TestSupport {

    @Test
    public void signsInOnceADayAndMarksTheDay() {
        login();
        SignInActivity activity = start(SignInActivity.class);
        TextView score = activity.findViewById(R.id.tv_score);
        waitUntil("the sign state", () -> score.getText().toString().equals("累计320积分"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sign).getVisibility());

        click(activity, R.id.iv_sign_in);
        waitUntil("the sign-in", () -> score.getText().toString().equals("累计325积分"));
        assertEquals("签到成功，获得5积分", latestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_already_sign).getVisibility());
        assertEquals("累计签到1天啦~", ((TextView) activity.findViewById(R.id.tv_day_num)).getText().toString());
        Calendar first = Calendar.getInstance();
        int today = first.get(Calendar.DAY_OF_MONTH);
        // The calendar is moved to the 1st of this month only to read the weekday that day falls
        // on.
        first.set(Calendar.DAY_OF_MONTH, 1);
        GridView days = activity.findViewById(R.id.gv);
        // The index assumes a Sunday-first grid with blank cells before day one: the 1st's
        // DAY_OF_WEEK minus 1 leading cells, then today at that plus today minus 1. For example,
        // if the 1st is a Wednesday (4) and today is the 10th, the index is 4 - 2 + 10 = 12.
        View cell = days.getAdapter().getView(first.get(Calendar.DAY_OF_WEEK) - 2 + today, null, days);
        assertEquals(String.valueOf(today), ((TextView) cell.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_sign).getVisibility());
    }
}
