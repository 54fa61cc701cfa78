/*
 * Checks Labels.findAge against the age_man string array: a listed age comes back unchanged, and
 * text not in the array falls back to the array's first entry.
 */
package com.pellazo.kaikai.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    @Test
    public void findAgeKeepsAListedAgeAndFallsBackToTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        String[] ages = context.getResources().getStringArray(com.pellazo.kaikai.R.array.age_man);
        assertEquals(ages[2], Labels.findAge(ages[2], false, context));
        assertEquals(ages[0], Labels.findAge("not an age", false, context));
    }
}
