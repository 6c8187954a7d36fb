/*
 * Checks how BasicList turns a server body into a code and a list of RingModel. A "200" code
 * counts as success and fills the data, a "400" code does not count, and an HTML body leaves the
 * code unsuccessful and the data null without throwing.
 */
package com.minerio.lrtsring.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.minerio.lrtsring.model.RingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasicListTest {

    /**
     * fromJson fills the list in place, so each body gets a fresh list and no earlier result leaks
     * in.
     */
    private static BasicList<RingModel> parse(String body) {
        BasicList<RingModel> list = new BasicList<>();
        list.fromJson(body, RingModel.class);
        return list;
    }

    @Test
    public void onlyTheSuccessCodeWithAWellFormedBodyCounts() {
        BasicList<RingModel> ok = parse("{\"code\":\"200\",\"data\":[{\"name\":\"晨光\",\"singer\":\"苏禾\"}]}");
        assertTrue(ServerResult.isRequestSuccess(ok.getCode()));
        assertEquals("苏禾", ok.getData().get(0).getSinger());

        assertFalse(ServerResult.isRequestSuccess(parse("{\"code\":\"400\",\"data\":[]}").getCode()));

        // A gateway's HTML error page is not JSON, and parsing it must still return normally.
        BasicList<RingModel> bad = parse("<html>502 Bad Gateway</html>");
        assertFalse(ServerResult.isRequestSuccess(bad.getCode()));
        assertNull(bad.getData());
    }
}
