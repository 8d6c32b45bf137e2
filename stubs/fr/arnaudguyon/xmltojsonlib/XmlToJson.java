// Stand-in for XmlToJson (not served).
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns XML into JSON. An element becomes an object of its attributes and children (text under
 * "content"), or its text when it has neither; children that share a name become an array.
 */
public class XmlToJson {
    private final JSONObject json = new JSONObject();

    private XmlToJson(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) return;
            }
            add(json, parser.getName(), element(parser));
        } catch (XmlPullParserException | IOException | JSONException e) {
            // Text that is not XML gives an empty object.
        }
    }

    private static Object element(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) add(object, parser.getName(), element(parser));
            else if (event == XmlPullParser.TEXT) text.append(parser.getText());
            else if (event == XmlPullParser.END_DOCUMENT) break;
        }
        String content = text.toString().trim();
        if (object.length() == 0) return content;
        if (!content.isEmpty()) object.put("content", content);
        return object;
    }

    private static void add(JSONObject object, String name, Object value) throws JSONException {
        Object existing = object.opt(name);
        if (existing == null) {
            object.put(name, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            object.put(name, new JSONArray().put(existing).put(value));
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }

    /**
     * Only the XML text can be given here, and the result can be read only through toString. The
     * real library's builder also takes options such as forceList and setContentName, and its
     * object also offers toJson.
     */
    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            return new XmlToJson(xml);
        }
    }
}
