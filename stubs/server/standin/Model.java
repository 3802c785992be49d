// Stand-in for the app's server (the real server is not available): the records it keeps in memory.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Model {
    private Model() {
    }

    public static final class User {
        public String id, password, userNm, userOrgNm;
    }

    public static final class FileRef {
        public String link, guid;
    }

    public static final class Answer {
        public String uuid, puuid, contents, createUserId, createUserNm, createUserOrgNm, createDate;
        public List<FileRef> fileList = new ArrayList<>();
    }

    /** A board item; readYn, receiver, answerCount and answerList are computed per receiver when sent. */
    public static final class Board {
        public String uuid, subject, contents, createDate, createUserId, createUserNm, createUserOrgNm,
                deepLink, messageType, messageTypeNm, systemType, systemTypeNm;
        public Integer newAnswerCount = 0;
        public List<String> receivers = new ArrayList<>();
        public Set<String> readBy = new LinkedHashSet<>();
        public List<Answer> answers = new ArrayList<>();
    }

    public static final class Setting {
        public String deviceId, deviceModel, packageName, userUuid, lang;
        public String pushYn = "Y", timeYn = "N", startTime = "0900", endTime = "1800";
    }

    /** Body of /api/mobile/info (also used for /api/setting/logout); userId = the user of a valid token, if any. */
    public static final class Device {
        public String appName, appVersion, deviceBrand, deviceId, deviceModel, deviceOS, osLanguage, osVersion,
                packageName, pushToken, userUuid;
        public String userId;
    }

    public static final class StoredFile {
        public String guid, name, contentType;
        public byte[] data;
    }

    public static final class Token {
        public String value, userId;
        public long expiresAt;
    }

    /** Layout of the starting-data file. */
    static final class Data {
        String version;
        List<User> users = new ArrayList<>();
        List<Board> boards = new ArrayList<>();
        List<JsonObject> codes = new ArrayList<>();
    }
}
