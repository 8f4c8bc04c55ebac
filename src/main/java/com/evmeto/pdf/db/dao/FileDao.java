/*
 * Static helpers read and write file records through a greenDAO FileEntityDao, opened on a new
 * session for each call. Queries keep rows without a user id plus rows of the user currently
 * logged in through IApplication, newest first. Some queries also drop file type 3, page in blocks
 * of ten, or filter by file name extension in memory. The single-entity writes skip entities whose
 * file type is -1.
 */
package com.evmeto.pdf.db.dao;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.DBManager;
import com.evmeto.pdf.db.DaoMaster;
import com.evmeto.pdf.db.FileEntityDao;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.db.entity.UserInfor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileDao {
    public static List<FileEntity> getAll() {
        List<FileEntity> list = getFileEntityDao().loadAll();
        return list ;
    }

    public static void saveEntity(FileEntity fileEntity){
        // A file type of -1 makes this insert, and the delete and update below, return without
        // touching the database.
        if (fileEntity.getFileType()== -1){
            return;
        }
        getFileEntityDao().insert(fileEntity) ;
    }

    public static void delEntity(FileEntity fileEntity) {
        if (fileEntity.getFileType() == -1){
            return;
        }
        getFileEntityDao().delete(fileEntity);
    }

    public static void updateEntity(FileEntity fileEntity) {
        if (fileEntity.getFileType()== -1){
            return;
        }
        getFileEntityDao().update(fileEntity);
    }

    public static List<FileEntity> findUserAllFile(){
        QueryBuilder<FileEntity>  builder = getFileEntityDao().queryBuilder();

        // The user id is compared as text; with no logged-in user, only rows without a user id are
        // matched.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(FileEntityDao.Properties.UserId.isNull());
        } else {
            builder.whereOr(FileEntityDao.Properties.UserId.eq(userInfor.getId()+""),FileEntityDao.Properties.UserId.isNull());
        }
        builder.orderDesc(FileEntityDao.Properties.CreateTime);
        List<FileEntity> result = builder.list();
        return result ;
    }

    public static List<FileEntity> findUserAllFile(String aa){//用户aa
        QueryBuilder<FileEntity>  builder = getFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();

        // The aa value is used only when a user is logged in; otherwise only rows without a user
        // id are returned.
        if (userInfor == null){
            builder.where(FileEntityDao.Properties.UserId.isNull());
        } else {
             builder.whereOr(FileEntityDao.Properties.UserId.eq(aa),FileEntityDao.Properties.UserId.isNull());
        }
        builder.orderDesc(FileEntityDao.Properties.CreateTime);
        List<FileEntity> result = builder.list();
        return result ;
    }

    public static List<FileEntity> findUserFileEntity(){
        QueryBuilder<FileEntity>  builder = getFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        // Rows with file type 3 are left out in both branches, in addition to the user filter.
        if (userInfor == null){
            builder.where(
                    builder.and(FileEntityDao.Properties.UserId.isNull(),
                            FileEntityDao.Properties.FileType.notEq(3))

            );
        } else {
            builder.where(
                    builder.and(
                            builder.or(FileEntityDao.Properties.UserId.eq(userInfor.getId()+""),FileEntityDao.Properties.UserId.isNull()),
                            FileEntityDao.Properties.FileType.notEq(3))
            );
        }
        builder.orderDesc(FileEntityDao.Properties.CreateTime);
        List<FileEntity> result = builder.list();
        return result ;
    }

    public static List<FileEntity> findUserSelectFile(String allType){
        List<FileEntity> list = new ArrayList<>() ;
        QueryBuilder<FileEntity>  builder = getFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(FileEntityDao.Properties.UserId.isNull());
        } else {
            builder.whereOr(FileEntityDao.Properties.UserId.eq(userInfor.getId()+""),FileEntityDao.Properties.UserId.isNull());
        }
        // Extension filtering happens in Java after the query, so paging is not available here.
        builder.orderDesc(FileEntityDao.Properties.CreateTime);


        // Each call to builder.list() runs the query again, once for the loop condition and again
        // in the body of each pass.
        for (int i = 0; i < builder.list().size(); i++) {
            // Only the last path segment is checked, so dots in directory names do not affect the
            // extension.
            String fileName = new File(builder.list().get(i).getFilePath()).getName() ;
            // Names without a dot are skipped even when allType is "all_file".
            if (fileName.contains(".")){
                String type = fileName.substring(fileName.lastIndexOf(".")+1) ;
                // This is a substring test: with allType "pdf,docx", the extension "pdf" matches
                // and so does "doc", because it is contained in "docx".
                if (allType.contains(type)){
                    list.add(builder.list().get(i));
                } else if ("all_file".equals(allType)){
                    list.add(builder.list().get(i));
                }
            }
        }

        return list ;
    }



    public static List<FileEntity> findFile(int page){
        QueryBuilder<FileEntity>  builder = getFileEntityDao().queryBuilder();

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null){
            builder.where(
                    builder.and(FileEntityDao.Properties.UserId.isNull(),
                            FileEntityDao.Properties.FileType.notEq(3))
            );
        } else {
            builder.where(
                    builder.and(
                            builder.or(FileEntityDao.Properties.UserId.eq(userInfor.getId()+""),FileEntityDao.Properties.UserId.isNull()),
                            FileEntityDao.Properties.FileType.notEq(3))
            );
        }
        builder.orderDesc(FileEntityDao.Properties.CreateTime);
        List<FileEntity> result = null ;
        // Paging matches AudioFileDao: page 1 skips 10 rows and returns up to 10, and a negative
        // page returns all rows.
        if (page >= 0){
            result = builder.limit(10).offset(page * 10).list();
        } else {
            result = builder.list();
        }
        return result ;
    }

    public static FileEntity findEntityById(long id){
        FileEntity result = getFileEntityDao().load(id) ;
        return result ;
    }

    public static void updateFile(List<FileEntity> fileEntities){
        getFileEntityDao().updateInTx(fileEntities);
    }

    public static FileEntityDao getFileEntityDao(){
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase()) ;
        return  daoMaster.newSession().getFileEntityDao() ;
    }
}
