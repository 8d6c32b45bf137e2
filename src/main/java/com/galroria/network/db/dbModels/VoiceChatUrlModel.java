/*
 * Room entity for one row of the VoiceChatUrlModel table, pairing the file path of a stored
 * recording with a URL string. The getters and setters only read and write the public fields.
 */
package com.galroria.network.db.dbModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "VoiceChatUrlModel")
public class VoiceChatUrlModel {

    /**
     * Room assigns this key on insert when it is left at 0, so code creating new rows should not
     * set it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;//唯一ID

    @ColumnInfo(name = "voice_chat_file_path")
    public String voiceChatFilePath;//保存录音文件

    @ColumnInfo(name = "voice_chat_url")
    public String voiceChatUrl;//保存url数据

    public int getId() {
        return id;
    }

    public String getVoiceChatFilePath() {
        return voiceChatFilePath;
    }

    public String getVoiceChatUrl() {
        return voiceChatUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVoiceChatFilePath(String voiceChatFilePath) {
        this.voiceChatFilePath = voiceChatFilePath;
    }

    public void setVoiceChatUrl(String voiceChatUrl) {
        this.voiceChatUrl = voiceChatUrl;
    }
}
