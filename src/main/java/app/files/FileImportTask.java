package app.files;

import java.io.File;
import java.util.Map;

import p0.Document;

import p2.Strings;

import r5.MethodResult;

import z0.Folder;

import app.platform.FileSharePlugin;

import app.maps.Maps;

import b6.KeyValue;

import q6.ChannelHolder;

/**
 * The six Object slots have no fixed type; the casts in run give each one its meaning for the
 * chosen mode.
 */
public final class FileImportTask implements Runnable{


    /**
     * A type mismatch throws ClassCastException only when run executes, not here.
     */
    public FileImportTask(Object error, Object callback, Object store, Object zettelId,
                   Object file, Object context, int mode){
        this.mode=mode;
        this.error=error;
        this.callback=callback;
        this.store=store;
        this.zettelId=zettelId;
        this.file=file;
        this.context=context;
    }
    // 0: hand the entry to the importer; otherwise: report the shared file to the caller
    public final int mode;
    public final Object error;
    public final Object callback;
    public final Object store;
    public final Object zettelId;
    public final Object file;
    public final Object context;


    @Override
    public void run(){
        switch(mode) {
            case 0-> ((Importer)error).processEntry(
                    (Document)callback, (Document)store, (Folder)zettelId, (Folder)file, (Map.Entry)context
            );
            default -> {
                // In reporting mode the error slot holds a message; null means success.
                var errorMessage=(String)error;
                var callback=(MethodResult)this.callback;
                var plugin=(FileSharePlugin)store;
                var zettel=(String)zettelId;
                var file=(File)this.file;
                var importFile=(ChannelHolder)context;
                if(errorMessage!=null)callback.error("nichtLesbar", Strings.concat("Diese Datei laesst sich nicht lesen (", errorMessage, ")"), null);
                else{
                    // put replaces any file already registered under the same zettel.
                    plugin.sharedFiles.put(zettel, file);
                    // groesse is read from the file at report time; kopiert is always true on this
                    // path.
                    callback.success(Maps.mapOf(new KeyValue[]{
                            new KeyValue("pfad", file.getAbsolutePath()), new KeyValue("name", importFile.name),
                            new KeyValue("groesse", file.length()), new KeyValue("zettel", zettel),
                            new KeyValue("kopiert", Boolean.TRUE)
                    }));
                }
            }
        }
    }
}
