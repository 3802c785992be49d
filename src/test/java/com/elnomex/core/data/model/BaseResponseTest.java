/*
 * Pins how a BasicResponse parsed from JSON decides success and reads its more-data flag.
 */
package com.elnomex.core.data.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseResponseTest {

    @Test
    public void successIsCodeOkOr200IgnoringCase() {
        // Success requires the code ok or 200; a failure code such as LOGIN_FAILED, or no code at
        // all, is not success.
        assertTrue(JsonParser.fromJson("{\"code\":\"ok\"}", BasicResponse.class).isSuccess());
        assertTrue(JsonParser.fromJson("{\"code\":\"200\"}", BasicResponse.class).isSuccess());
        assertFalse(JsonParser.fromJson("{\"code\":\"LOGIN_FAILED\"}", BasicResponse.class).isSuccess());
        assertFalse(JsonParser.fromJson("{\"message\":\"no code\"}", BasicResponse.class).isSuccess());
    }

    @Test
    public void hasMoreIsReadFromTheData() {
        // hasMore is read from the data object and is false when data lacks it or when data itself
        // is absent.
        assertTrue(JsonParser.fromJson("{\"data\":{\"hasMore\":true}}", BasicResponse.class).getHasMore());
        assertFalse(JsonParser.fromJson("{\"data\":{\"list\":[]}}", BasicResponse.class).getHasMore());
        assertFalse(JsonParser.fromJson("{}", BasicResponse.class).getHasMore());
    }
}
