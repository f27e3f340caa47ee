package com.peldetra.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.StatFs
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Collections

/**
 * 文件工具类
 *
 */
object FileUtil {
    /**
     * The sizes are Int: GB is 1073741824, which still fits in Int, so a further ×1024 would
     * overflow. Comparisons with a Long byteSize widen them to Long.
     */
    const val KB = 1024
    const val MB = KB * 1024
    const val GB = MB * 1024

    /**
     * This is Kotlin's stdlib DEFAULT_BUFFER_SIZE (8192 bytes), shared by the stream copies below.
     */
    const val BUFFER_SIZE = DEFAULT_BUFFER_SIZE

    //# region 文件常用操作
    /**
     * 根据文件路径 获取文件
     * @param filePath String?
     * @return File?
     */
    fun file(filePath: String?): File? {
        return if (filePath.isNullOrEmpty()) null else File(filePath)
    }

    /**
     * 根据父级文件夹路径 以及文件名 获取文件
     * @param parent String?
     * @param child String?
     * @return File?
     */
    fun file(parent: String?, child: String?): File? {
        return if (child.isNullOrEmpty()) null else File(parent, child)
    }

    /**
     * 根据父级文件夹 以及文件名 获取文件
     * @param parent File?
     * @param child String?
     * @return File?
     */
    fun fileF(parent: File?, child: String?): File? {
        return if (child.isNullOrEmpty()) null else File(parent, child)
    }

    /**
     * 判断(文件/文件夹)是否存在
     * @param filePath String?
     * @return Boolean
     */
    fun isExists(filePath: String?): Boolean {
        return isExistsF(file(filePath))
    }

    /**
     * 判断(文件/文件夹)是否存在
     * @param file File?
     * @return Boolean
     */
    fun isExistsF(file: File?): Boolean {
        return file?.exists() ?: false
    }

    /**
     * 判断(文件/文件夹)是否存在
     * @param parent String?
     * @param child String?
     * @return Boolean
     */
    fun isExists(parent: String?, child: String?): Boolean {
        return isExistsF(file(parent, child))
    }

    /**
     * 重命名
     * @param filePath String? 路径
     * @param newName String? 新名字
     * @return Boolean
     */
    fun rename(filePath: String?, newName: String?): Boolean {
        return renameF(file(filePath), newName)
    }

    /**
     * 重命名
     * @param file File? 文件
     * @param newName String? 新名字
     * @return Boolean 操作结果
     */
    fun renameF(file: File?, newName: String?): Boolean {
        // The rename stays in the same parent folder. It returns false rather than overwriting an
        // existing target or renaming to the same name.
        if (file == null || !file.exists()) {
            return false
        }
        if (newName.isNullOrEmpty() || newName == file.name) {
            return false
        }
        val newFile = file(file.parent, newName)
        return if (newFile == null || newFile.exists()) false else file.renameTo(newFile)
    }

    /**
     * 判断是否是文件夹
     * @param dir String?
     * @return Boolean
     */
    fun isDir(dir: String?): Boolean {
        return isDirF(file(dir))
    }

    /**
     * 判断是否是文件夹
     * @param dir File?
     * @return Boolean
     */
    fun isDirF(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    /**
     * 判断是否是文件
     * @param filePath String?
     * @return Boolean
     */
    fun isFile(filePath: String?): Boolean {
        return isFileF(file(filePath))
    }

    /**
     * 判断是否是文件
     * @param file File?
     * @return Boolean
     */
    fun isFileF(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * 创建文件夹
     * 1. 文件夹存在 则不操作
     * 2. 不存在 则创建新文件夹(包括父级文件夹)
     *
     * @param dir String? 文件夹路径
     * @return Boolean 是否可以操作
     */
    fun createDir(dir: String?): Boolean {
        return createDirF(file(dir))
    }

    /**
     * 创建文件夹
     * 1. 文件夹存在 则不操作
     * 2. 不存在 则创建新文件夹(包括父级文件夹)
     *
     * @param dir File? 文件夹
     * @return Boolean 是否可以操作
     */
    fun createDirF(dir: File?): Boolean {
        // An existing path that is a plain file returns false. mkdirs also creates missing
        // parents.
        return if (dir == null) false
        else if (dir.exists()) dir.isDirectory
        else dir.mkdirs()
    }

    /**
     * 创建文件
     * @param filePath String? 文件路径
     * @param deleteOld Boolean 如果新建的文件已经存在 是否删除继续创建新文件
     * @return Boolean 是否可以操作
     */
    fun createFile(filePath: String?, deleteOld: Boolean = false): Boolean {
        return createFileF(file(filePath), deleteOld)
    }

    /**
     * 创建文件
     * @param file File? 文件
     * @param deleteOld Boolean 如果新建的文件已经存在 是否删除继续创建新文件
     * @return Boolean 是否可以操作
     */
    fun createFileF(file: File?, deleteOld: Boolean = false): Boolean {
        if (file == null) return false

        // With deleteOld false, an existing file is left unchanged and counts as success. A
        // non-empty folder cannot be deleted here, so the call returns false.
        if (file.exists()) {
            // 文件已存在
            if (!deleteOld) {
                // 不删除旧的 获取文件状态即可
                return file.isFile
            }
            // 需要删除 删除失败直接返回
            if (!file.delete()) return false
        }
        // 创建文件夹
        return if (!createDirF(file.parentFile)) false
        // 创建文件
        else file.createNewFile()
    }

    /**
     * 复制
     * @param srcPath String? 源路径(可能是文件也可能是文件夹)
     * @param dstPath String? 目标路径(如果源路径是文件，那么目标路径也要是文件|文件路径，如果，源路径是文件夹，那么目标路径也要文件夹路径)
     * @return Boolean 操作结果
     */
    fun copy(srcPath: String?, dstPath: String?): Boolean {
        return copyF(file(srcPath), file(dstPath))
    }

    /**
     * 复制
     * @param srcFile File? 源文件(可能是文件也可能是文件夹)
     * @param dstFile File? 目标文件(如果源路径是文件，那么目标路径也要是文件|文件路径，如果，源路径是文件夹，那么目标路径也要文件夹路径)
     * @return Boolean 操作结果
     */
    fun copyF(srcFile: File?, dstFile: File?): Boolean {
        if (srcFile == null) return false
        return if (srcFile.isDirectory) copyDirF(srcFile, dstFile)
        else copyFileF(srcFile, dstFile)
    }

    /**
     * 复制文件列表
     * @param srcDir String? 源文件夹
     * @param dstDir String? 目标文件夹
     * @return Boolean 操作结果
     */
    fun copyDir(srcDir: String?, dstDir: String?): Boolean {
        return dirCopyOrMove(srcDir, dstDir, false)
    }

    /**
     * 复制文件列表
     * @param srcDir File? 源文件夹
     * @param dstDir File? 目标文件夹
     * @return Boolean 操作结果
     */
    fun copyDirF(srcDir: File?, dstDir: File?): Boolean {
        return dirCopyOrMoveF(srcDir, dstDir, false)
    }

    /**
     * 复制文件
     * @param srcFile String? 源文件
     * @param dstFile String? 目标文件
     * @return Boolean 操作结果
     */
    fun copyFile(srcFile: String?, dstFile: String?): Boolean {
        return fileCopyOrMove(srcFile, dstFile, false)
    }

    /**
     * 复制文件
     * @param srcFile File? 源文件
     * @param dstFile File? 目标文件
     * @return Boolean 操作结果
     */
    fun copyFileF(srcFile: File?, dstFile: File?): Boolean {
        return fileCopyOrMoveF(srcFile, dstFile, false)
    }

    /**
     * 移动
     * @param srcPath String? 源路径(可能是文件也可能是文件夹)
     * @param dstPath String? 目标路径(如果源路径是文件，那么目标路径也要是文件|文件路径，如果，源路径是文件夹，那么目标路径也要文件夹路径)
     * @return Boolean 操作结果
     */
    fun move(srcPath: String?, dstPath: String?): Boolean {
        return moveF(file(srcPath), file(dstPath))
    }

    /**
     * 移动
     * @param srcFile File? 源文件(可能是文件也可能是文件夹)
     * @param dstFile File? 目标文件(如果源路径是文件，那么目标路径也要是文件|文件路径，如果，源路径是文件夹，那么目标路径也要文件夹路径)
     * @return Boolean 操作结果
     */
    fun moveF(srcFile: File?, dstFile: File?): Boolean {
        if (srcFile == null) return false
        return if (srcFile.isDirectory) moveDirF(srcFile, dstFile)
        else moveFileF(srcFile, dstFile)
    }

    /**
     * 移动文件列表
     *
     * @param srcDir String? 源文件夹
     * @param dstDir String? 目标文件夹
     * @return Boolean 操作结果
     */
    fun moveDir(srcDir: String?, dstDir: String?): Boolean {
        return dirCopyOrMove(srcDir, dstDir, true)
    }

    /**
     * 移动文件列表
     *
     * @param srcDir File? 源文件夹
     * @param dstDir File? 目标文件夹
     * @return Boolean 操作结果
     */
    fun moveDirF(srcDir: File?, dstDir: File?): Boolean {
        return dirCopyOrMoveF(srcDir, dstDir, true)
    }

    /**
     * 移动文件
     * @param srcFile String? 源文件
     * @param dstFile String? 目标文件
     * @return Boolean 操作结果
     */
    fun moveFile(srcFile: String?, dstFile: String?): Boolean {
        return fileCopyOrMove(srcFile, dstFile, true)
    }

    /**
     * 移动文件
     * @param srcFile File? 源文件
     * @param dstFile File? 目标文件
     * @return Boolean 操作结果
     */
    fun moveFileF(srcFile: File?, dstFile: File?): Boolean {
        return fileCopyOrMoveF(srcFile, dstFile, true)
    }

    /**
     * 复制(移动)文件列表
     *
     * @param srcDir String? 源文件夹
     * @param dstDir String? 目标文件夹
     * @param isMove Boolean 是否删除源文件
     * @return Boolean 操作结果
     */
    fun dirCopyOrMove(srcDir: String?, dstDir: String?, isMove: Boolean): Boolean {
        return dirCopyOrMoveF(file(srcDir), file(dstDir), isMove)
    }

    /**
     * 复制(移动)文件列表
     *
     * @param srcDir File? 源文件夹
     * @param dstDir File? 目标文件夹
     * @param isMove Boolean 是否删除源文件
     * @return Boolean 操作结果
     */
    fun dirCopyOrMoveF(srcDir: File?, dstDir: File?, isMove: Boolean): Boolean {
        if (srcDir == null || dstDir == null) return false
        if (!srcDir.exists() || !srcDir.isDirectory) return false
        // The trailing separator stops "/x/a" from matching "/x/ab/" as a parent. Example: src
        // "/x/a", dst "/x/a/b" gives "/x/a/b/", which starts with "/x/a/", so the call returns false.
        val srcDirPath = srcDir.path + File.separator
        val dstDirPath = dstDir.path + File.separator
        // 目标目录不能是原目录的子目录
        if (dstDirPath.startsWith(srcDirPath)) return false

        // The destination folder is created before any child is copied. It may already exist, and
        // its existing entries are kept.
        if (!createDirF(dstDir)) return false
        val files = srcDir.listFiles()
        if (files != null) {
            for (file in files) {
                // dstDirPath already ends with a separator, so the child name is appended
                // directly.
                val dstFile = file(dstDirPath + file.name)
                // 源文件
                if (file.isFile) {
                    // The first failing child aborts the walk, and the children handled so far
                    // stay copied or moved.
                    if (!fileCopyOrMoveF(file, dstFile, isMove)) {
                        return false
                    }
                }
                // 源文件夹
                else if (file.isDirectory) {
                    if (!dirCopyOrMoveF(file, dstFile, isMove)) {
                        return false
                    }
                }
            }
        }
        // The source tree is removed only after every child succeeded. On a move the files are
        // already gone, so this mainly removes the emptied folders.
        return !isMove || deleteDir(srcDir)
    }

    /**
     * 复制(移动)文件
     *
     * @param srcFile String? 源文件
     * @param dstFile String? 目标文件
     * @param isMove Boolean 是否删除源文件
     * @return Boolean 操作结果
     */
    fun fileCopyOrMove(srcFile: String?, dstFile: String?, isMove: Boolean): Boolean {
        return fileCopyOrMoveF(file(srcFile), file(dstFile), isMove)
    }

    /**
     * 复制(移动)文件
     *
     * @param srcFile File? 源文件
     * @param dstFile File? 目标文件
     * @param isMove Boolean 是否删除源文件
     * @return Boolean 操作结果
     */
    fun fileCopyOrMoveF(srcFile: File?, dstFile: File?, isMove: Boolean): Boolean {
        if (srcFile == null || dstFile == null || srcFile == dstFile) return false
        if (!srcFile.exists() || !srcFile.isFile) return false

        // An existing destination is deleted so the write below starts from an empty file.
        if (dstFile.exists()) {
            if (!dstFile.delete()) return false
        }
        // The source is deleted only after write returned true. write takes over and closes the
        // FileInputStream.
        return if (!createDirF(dstFile.parentFile)) false
        else write(dstFile.absolutePath, FileInputStream(srcFile), false)
                && (!isMove || deleteFile(srcFile))
    }

    /**
     * 删除文件 | 文件夹
     * @param filePath String? 路径
     * @return Boolean 操作结果
     */
    fun delete(filePath: String?): Boolean {
        return deleteF(file(filePath))
    }

    /**
     * 删除文件 | 文件夹
     * @param file File? 文件
     * @return Boolean 操作结果
     */
    fun deleteF(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) deleteDir(file) else deleteFile(file)
    }

    /**
     * 删除文件夹
     * @param dir File? 文件夹
     * @return Boolean 操作结果
     */
    fun deleteDir(dir: File?): Boolean {
        // The walk stops at the first entry that cannot be deleted, leaving the rest in place.
        if (dir == null || !dir.isDirectory) return false
        if (!dir.exists()) return true
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    // 删除源文件
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    // 递归删除子文件夹
                    if (!deleteDir(file)) return false
                }
            }
        }
        // 删除最后的源文件夹
        return dir.delete()
    }

    /**
     * 删除文件
     * @param file File? 文件
     * @return Boolean 操作结果
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.isFile) return false
        if (!file.exists()) return true
        return file.delete()
    }

    /**
     * 删除文件夹内所有文件和文件夹
     * @param dir String? 路径
     * @return Boolean 操作结果
     */
    fun deleteInDir(dir: String?): Boolean {
        return deleteInDirF(file(dir))
    }

    /**
     * 删除文件夹内所有文件和文件夹
     * @param dir File? 文件夹
     * @return Boolean 操作结果
     */
    fun deleteInDirF(dir: File?): Boolean {
        // The folder itself is kept. Only its entries are removed.
        return deleteInDirFilterFilesF(dir, FileFilter { true })
    }

    /**
     * 删除文件夹内所有文件(不包含子文件夹)
     * @param dir String? 路径
     * @return Boolean 操作结果
     */
    fun deleteInDirs(dir: String?): Boolean {
        return deleteInDirsF(file(dir))
    }

    /**
     * 删除文件夹内所有文件(不包含子文件夹)
     * @param dir File? 文件夹
     * @return Boolean 操作结果
     */
    fun deleteInDirsF(dir: File?): Boolean {
        // Subfolders are skipped at the top level only. Nothing inside them is touched.
        return deleteInDirFilterFilesF(dir, FileFilter { it.isFile })
    }

    /**
     * 删除文件夹内指定文件
     * @param dir String? 路径
     * @param filter FileFilter 过滤器
     * @return Boolean 操作结果
     */
    fun deleteInDirFilterFiles(dir: String?, filter: FileFilter): Boolean {
        return deleteInDirFilterFilesF(file(dir), filter)
    }

    /**
     * 删除文件夹内指定文件
     * @param dir File? 文件夹
     * @param filter FileFilter 过滤器
     * @return Boolean 操作结果
     */
    fun deleteInDirFilterFilesF(dir: File?, filter: FileFilter): Boolean {
        if (dir == null || !dir.isDirectory) return false
        if (!dir.exists()) return true
        val files = dir.listFiles() ?: return true
        for (file in files) {
            // The filter is tested on top-level entries only. An accepted subfolder is removed
            // whole, whatever the filter says about its contents.
            if (!filter.accept(file)) {
                continue
            }
            if (file.isFile) {
                // 删除源文件
                if (!file.delete()) return false
            } else if (file.isDirectory) {
                // 递归删除子文件夹
                if (!deleteDir(file)) return false
            }
        }
        return true
    }

    /**
     * 根据文件名列表 删除指定文件夹下的文件
     * @param dir String? 路径
     * @param filterList List<String> 列表
     * @param keepList Boolean 是否列表中的文件名记录下来 true 表示列表中保留(否则删除) 反之 列表中删除(否则保留)
     * @return Boolean 操作结果
     */
    fun deleteInDirFilterFiles(dir: String?, filterList: List<String>, keepList: Boolean = true): Boolean {
        return deleteInDirFilterFilesF(file(dir), filterList, keepList)
    }

    /**
     * 根据文件名列表 删除指定文件夹下的文件
     * @param dir File? 文件夹
     * @param filterList List<String> 列表
     * @param keepList Boolean 是否列表中的文件名记录下来 true 表示列表中保留(否则删除) 反之 列表中删除(否则保留)
     * @return Boolean 操作结果
     */
    fun deleteInDirFilterFilesF(dir: File?, filterList: List<String>, keepList: Boolean = true): Boolean {
        if (dir == null || !dir.isDirectory) return false
        if (!dir.exists()) return true
        // With keepList true, names NOT in filterList are listed and deleted. With false, only the
        // listed names are. Matching is exact and applies only to direct children.
        val files = dir.listFiles { _, name -> if (keepList) !filterList.contains(name) else filterList.contains(name) } ?: return true
        for (file in files) {
            if (file.isFile) {
                // 删除源文件
                if (!file.delete()) return false
            } else if (file.isDirectory) {
                // 递归删除子文件夹
                if (!deleteDir(file)) return false
            }
        }
        return true
    }

    /**
     * 获取文件列表
     *
     * @param dir String? 文件夹
     * @param isRecursive Boolean 是否递归 true:递归查找
     * @param comparator Comparator<File>? 排序器
     * @return List<File> 文件列表
     */
    fun getFiles(dir: String?, isRecursive: Boolean = false, comparator: Comparator<File>? = null): List<File> {
        return getFilesF(file(dir), isRecursive, comparator)
    }

    /**
     * 获取文件列表
     *
     * @param dir File? 文件夹
     * @param isRecursive Boolean 是否递归 true:递归查找
     * @param comparator Comparator<File>? 排序器
     * @return List<File> 文件列表
     */
    fun getFilesF(dir: File?, isRecursive: Boolean = false, comparator: Comparator<File>? = null): List<File> {
        return getFilterFilesF(dir, FileFilter { true }, isRecursive, comparator)
    }

    /**
     * 获取文件夹中 符合筛选器的文件 || 文件夹
     *
     * @param dir String? 文件夹
     * @param filter FileFilter 筛选器
     * @param isRecursive Boolean 是否递归 true:递归查找
     * @param comparator Comparator<File>? 排序器
     * @return List<File> 文件列表
     */
    fun getFilterFiles(dir: String?, filter: FileFilter, isRecursive: Boolean = false, comparator: Comparator<File>? = null): List<File> {
        return getFilterFilesF(file(dir), filter, isRecursive, comparator)
    }

    /**
     * 获取文件夹中 符合筛选器的文件 || 文件夹
     *
     * @param dir File? 文件夹
     * @param filter FileFilter 筛选器
     * @param isRecursive Boolean 是否递归 true:递归查找
     * @param comparator Comparator<File>? 排序器
     * @return List<File> 文件列表
     */
    fun getFilterFilesF(dir: File?, filter: FileFilter, isRecursive: Boolean = false, comparator: Comparator<File>? = null): List<File> {
        val list = getFilterFilesImpl(dir, filter, isRecursive)
        comparator?.apply {
            Collections.sort(list, comparator)
        }
        return list
    }

    fun getFilterFilesImpl(dir: File?, filter: FileFilter, isRecursive: Boolean = false): MutableList<File> {
        val list = mutableListOf<File>()
        // A null, missing or non-folder dir gives an empty list.
        if (!isDirF(dir)) return list

        val files = dir?.listFiles() ?: return list
        for (file in files) {
            if (filter.accept(file)) list.add(file)
            // Recursion enters every subfolder, even one the filter rejected. Each accepted folder
            // appears before its own contents.
            if (isRecursive && file.isDirectory) list.addAll(getFilterFilesImpl(file, filter, true))
        }
        return list
    }

    /**
     * 获取修改时间 毫秒数 不存在则为 -1
     *
     * @param filePath String?
     * @return Long
     */
    fun getLastModifiedMs(filePath: String?): Long {
        return getLastModifiedMsF(file(filePath))
    }

    /**
     * 获取修改时间 毫秒数 不存在则为 -1
     *
     * @param file File?
     * @return Long
     */
    fun getLastModifiedMsF(file: File?): Long {
        // -1 is returned only for a null file.
        return if (file == null) -1L else file.lastModified()
    }

    /**
     * 获取文件 | 文件夹 大小
     * @param filePath String? 文件 | 文件夹
     * @return Long
     */
    fun getSize(filePath: String?): Long {
        return getSizeF(file(filePath))
    }

    /**
     * 获取文件 | 文件夹 大小
     * @param file File? 文件 | 文件夹
     * @return Long
     */
    fun getSizeF(file: File?): Long {
        // A null file gives 0. A path that is not a folder goes to getFileSizeF, which gives -1
        // when the path is not an existing file.
        return if (file == null) 0 else {
            if (file.isDirectory) {
                // 文件夹
                getDirSizeF(file)
            } else {
                getFileSizeF(file)
            }
        }
    }

    /**
     * 获取文件夹大小
     * @param dir String? 文件夹
     * @return Long
     */
    fun getDirSize(dir: String?): Long {
        return getDirSizeF(file(dir))
    }

    /**
     * 获取文件夹大小
     * @param dir File? 文件夹
     * @return Long
     */
    fun getDirSizeF(dir: File?): Long {
        // 不是文件夹 或者 不存在
        if (!isDirF(dir)) {
            return 0
        }
        var dirSize: Long = 0
        dir?.listFiles()?.apply {
            forEach {
                // Only file lengths are summed. Folder entries themselves add nothing.
                dirSize += if (it.isDirectory) getDirSizeF(it) else it.length()
            }
        }
        return dirSize
    }

    /**
     * 获取文件大小
     * @param filePath String? 文件
     * @return Long 文件大小 单位为byte
     */
    fun getFileSize(filePath: String?): Long {
        return getFileSizeF(file(filePath))
    }

    /**
     * 获取文件大小
     * @param file File? 文件
     * @return Long 文件大小 单位为byte
     */
    fun getFileSizeF(file: File?): Long {
        // A folder or missing path gives -1, unlike getDirSizeF, which gives 0.
        return if (!isFileF(file)) -1 else file!!.length()
    }

    /**
     * 获取文件夹内特定文件列表的大小总和
     * @param filePath String? 文件夹
     * @param filterList List<String> 列表
     * @param keepList Boolean true 表示列表中保留 反之 列表中删除
     * @return Long 文件大小 单位为byte
     */
    fun getFilterSize(filePath: String?, filterList: List<String>, keepList: Boolean = false): Long {
        return getFilterSizeF(file(filePath), filterList, keepList)
    }

    /**
     * 获取文件夹内特定文件列表的大小总和
     * @param file File? 文件夹
     * @param filterList List<String> 列表
     * @param keepList Boolean true 表示列表中保留 反之 列表中删除
     * @return Long 文件大小 单位为byte
     */
    fun getFilterSizeF(file: File?, filterList: List<String>, keepList: Boolean = false): Long {
        var dirSize: Long = 0
        // Here keepList true counts only names IN filterList, the reverse of
        // deleteInDirFilterFilesF. The name filter is applied again at each nested level, so a
        // counted file must sit under folders whose names also pass it. A null or non-folder path
        // gives 0.
        file?.listFiles { _, name -> if (keepList) filterList.contains(name) else !filterList.contains(name) }?.apply {
            forEach {
                dirSize += if (it.isDirectory) getFilterSizeF(it, filterList, keepList) else it.length()
            }
        }
        return dirSize
    }

    /**
     * 获取文件系统总容量
     * @param anyPathInFs String 在该文件系统的任意路径
     * @return Long 系统总容量 单位为字节 路径为空返回0
     */
    fun getFsSize(anyPathInFs: String?): Long {
        if (anyPathInFs.isNullOrEmpty()) return 0
        return StatFs(anyPathInFs).run {
            // Total bytes are block size × block count, including blocks reserved for the system.
            blockSizeLong * blockCountLong
        }
    }

    /**
     * 获取文件系统可用容量
     * @param anyPathInFs String 在该文件系统的任意路径
     * @return Long 系统可用容量 单位为字节 路径为空返回0
     */
    fun getFsUsableSize(anyPathInFs: String?): Long {
        if (anyPathInFs.isNullOrEmpty()) return 0
        return StatFs(anyPathInFs).run {
            // availableBlocksLong counts only blocks usable by non-root processes, so this is at
            // most getFsSize.
            blockSizeLong * availableBlocksLong
        }
    }

    /**
     * 格式化文件大小
     * @param byteSize Long 文件或文件夹的大小 单位为byte
     * @param precision Int 精度 (0~10)
     * @return String 格式化后的大小（含计量标签 例如 xx.xxMB）
     */
    fun formatSize(byteSize: Long, precision: Int): String {
        // Precision is clamped, so -3 becomes 0 and 15 becomes 10.
        val pr = precision.coerceIn(0, 10)
        return when {
            // String.format uses the default locale, so the decimal mark may be a comma. Example:
            // 1536 bytes at precision 2 gives "1.50KB". Negative sizes fall into this branch.
            byteSize < KB -> String.format("%." + pr + "fB", byteSize.toDouble()) // 小于1KB
            byteSize < MB -> String.format("%." + pr + "fKB", byteSize.toDouble() / KB) // 大于1KB 小于 1MB
            byteSize < GB -> String.format("%." + pr + "fMB", byteSize.toDouble() / MB) // 大于1MB 小于 1GB
            else -> String.format("%." + pr + "fGB", byteSize.toDouble() / GB) // 大于1GB
        }
    }

    /**
     * 获取文件所在父级文件夹路径名称
     * @param dir String? 文件路径
     * @return String? 文件所在父级文件夹路径名称 为空是null
     */
    fun getDirName(dir: String?): String? {
        if (dir.isNullOrEmpty()) return null
        val lastSep = dir.lastIndexOf(File.separator)
        // The trailing separator is kept: "/a/b/c.txt" gives "/a/b/". A path with no separator
        // gives null.
        return if (lastSep != -1) dir.substring(0, lastSep + 1) else null
    }

    /**
     * 获取文件所在父级文件夹路径名称
     * @param dir File? 文件夹或文件路径
     * @return String? 文件所在父级文件夹路径名称 为空是null
     */
    fun getDirNameF(dir: File?): String? {
        return getDirName(dir?.absolutePath)
    }

    /**
     * 获取完整文件名(包括.后缀名)
     * @param filePath String? 文件路径
     * @return String? 文件名 不存在时可能为空
     */
    fun getFileName(filePath: String?): String? {
        if (filePath.isNullOrEmpty()) return null
        val lastSep = filePath.lastIndexOf(File.separator)
        // "/a/b/c.txt" gives "c.txt". A path ending in a separator gives "", and one without a
        // separator is returned whole.
        return if (lastSep != -1) filePath.substring(lastSep + 1) else filePath
    }

    /**
     * 获取完整文件名(包括.后缀名)
     * @param file File? 文件
     * @return String? 文件名 不存在时可能为空
     */
    fun getFileNameF(file: File?): String? {
        return getFileName(file?.absolutePath)
    }

    /**
     * 获取文件名（不包括.后缀名）
     * @param filePath String? 文件路径
     * @return String? 文件名 不存在时可能为空
     */
    fun getFileNameNoExtName(filePath: String?): String? {
        if (filePath.isNullOrEmpty()) return null
        val lastDot = filePath.lastIndexOf('.')
        val lastSep = filePath.lastIndexOf(File.separator)
        if (lastSep == -1) {
            // 不存在文件分隔符
            if (lastDot != -1) {
                return filePath.substring(0, lastDot)
            }
            // 也不存在 . 后缀 返回完整路径
            return filePath
        }
        // 文件名 存在
        if (lastDot != -1 && lastSep <= lastDot) {
            return filePath.substring(lastSep + 1, lastDot)
        }
        // 不存在后缀
        return filePath.substring(lastSep + 1)
    }

    /**
     * 获取文件名（不包括.后缀名）
     * @param file File? 文件
     * @return String? 文件名 不存在时可能为空
     */
    fun getFileNameNoExtNameF(file: File?): String? {
        return getFileNameNoExtName(file?.path)
    }

    /**
     * 获取文件扩展名(与[getFileNameNoExtNameF]注意区别)
     * @param filePath String? 文件路径
     * @return String? 文件扩展名
     */
    fun getFileExtName(filePath: String?): String? {
        if (filePath.isNullOrEmpty()) return null
        val lastDot = filePath.lastIndexOf('.')
        val lastSep = filePath.lastIndexOf(File.separator)
        if (lastDot != -1) {
            // "c.tar.gz" gives "gz". "c." gives "", while "/a.b/c" gives null.
            if (lastSep < lastDot) {
                // 存在后缀
                return filePath.substring(lastDot + 1)
            }
            // else 不存在后缀
            return null
        }
        // 不存在 . 后缀 返回null
        return null
    }

    /**
     * 获取文件扩展名(与[getFileNameNoExtNameF]注意区别)
     * @param file File? 文件
     * @return String? 文件扩展名
     */
    fun getFileExtNameF(file: File?): String? {
        return getFileExtName(file?.path)
    }

    /**
     * 写文件
     * @param filePath String? 文件路径(ins的关闭由内部实现，调用方不用关心，也不要关闭 否则崩溃)
     * @param ins InputStream? 源
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun write(filePath: String?, ins: InputStream?, append: Boolean = false): Boolean {
        return writeF(file(filePath), ins, append)
    }

    /**
     * 写文件(ins的关闭由内部实现，调用方不用关心，也不要关闭 否则崩溃)
     * @param file File? 文件
     * @param ins InputStream? 源
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun writeF(file: File?, ins: InputStream?, append: Boolean = false): Boolean {
        // createFileF fails for a null file or a folder path, and the existing content is not
        // truncated there. append decides that when the stream opens.
        if (ins == null) return false
        // use closes both streams on return and on exception. IOExceptions
        // propagate instead of returning false.
        ins.use { input ->
            if (!createFileF(file, false)) return false
            BufferedOutputStream(FileOutputStream(file, append), BUFFER_SIZE).use { out ->
                input.copyTo(out)
            }
        }
        return true
    }

    /**
     * 写文件
     * @param ins InputStream? 源(ins的关闭由内部实现，调用方不用关心，也不要关闭 否则崩溃)
     * @param ous OutputStream? 目标 存在关闭
     * @return Boolean 是否成功
     */
    fun writeIO(ins: InputStream?, ous: OutputStream?): Boolean {
        if (ins == null || ous == null) return false
        // ous关闭
        ous.use {
            // ins关闭
            ins.use { iptStream ->
                iptStream.copyTo(ous)
            }
        }
        return true
    }

    /**
     * 写文件
     * @param filePath String? 文件路径
     * @param bytes ByteArray 字节
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun writeBytes(filePath: String?, bytes: ByteArray?, append: Boolean = false): Boolean {
        return writeBytesF(file(filePath), bytes, append)
    }

    /**
     * 写文件
     * @param file File? 文件
     * @param bytes ByteArray 字节
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun writeBytesF(file: File?, bytes: ByteArray?, append: Boolean = false): Boolean {
        // The in-memory stream needs no real closing, so callers may reuse the array.
        return if (bytes == null) false else writeF(file, ByteArrayInputStream(bytes), append)
    }

    /**
     * 写文件(UTF-8编码)
     * @param filePath String? 文件路径
     * @param content String 原始字符数据
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun writeString(filePath: String?, content: String?, append: Boolean = false): Boolean {
        return writeStringF(file(filePath), content, append)
    }

    /**
     * 写文件(UTF-8编码)
     * @param file File? 文件
     * @param content String 原始字符数据
     * @param append Boolean true 添加到文件末尾 false 从头开始
     * @return Boolean 结果
     */
    fun writeStringF(file: File?, content: String?, append: Boolean = false): Boolean {
        if (content == null || !createFileF(file, false)) return false
        // FileWriter uses the platform default charset, which is UTF-8 on Android.
        BufferedWriter(FileWriter(file, append)).use {
            it.write(content)
        }
        return true
    }

    /**
     * 读文件(UTF-8编码)
     * @param filePath String? 文件路径
     * @param charsetName String? 字符编码名称 null 按照UTF-8解析
     * @return String? 字符数据
     */
    fun readString(filePath: String?, charsetName: String? = null): String? {
        return readStringF(file(filePath), charsetName)
    }

    /**
     * 读文件(UTF-8编码)
     * @param file File? 文件
     * @param charsetName String? 字符编码名称 null 按照UTF-8解析
     * @return String? 字符数据
     */
    fun readStringF(file: File?, charsetName: String? = null): String? {
        val bytes = readBytesF(file)
        // String(bytes) decodes with the platform default charset, UTF-8 on Android. An unknown
        // charsetName makes Charset.forName throw.
        return if (bytes == null) null else if (charsetName.isNullOrEmpty()) String(bytes) else String(bytes, Charset.forName(charsetName))
    }

    /**
     * 读文件(UTF-8编码)
     * @param ins InputStream? 流
     * @param charsetName String? 字符编码名称 null 按照UTF-8解析
     * @return String? 字符数据
     */
    fun readStringI(ins: InputStream?, charsetName: String? = null): String? {
        val bytes = readBytesI(ins)
        return if (bytes == null) null else if (charsetName.isNullOrEmpty()) String(bytes) else String(bytes, Charset.forName(charsetName))
    }

    /**
     * 读文件
     * @param filePath String? 文件路径
     * @return ByteArray? 字节
     */
    fun readBytes(filePath: String?): ByteArray? {
        return readBytesF(file(filePath))
    }

    /**
     * 读文件
     * @param file File? 文件
     * @return ByteArray? 字节
     */
    fun readBytesF(file: File?): ByteArray? {
        if (!isExistsF(file)) return null
        // readBytesI closes this stream once it has been read.
        return readBytesI(FileInputStream(file))
    }

    /**
     * 从流中获取字节数组
     * @param ins InputStream? 流
     * @return ByteArray? 字节数组
     */
    fun readBytesI(ins: InputStream?): ByteArray? {
        // A null stream gives null. Closing the BufferedInputStream also closes ins.
        return ins?.run {
            ByteArrayOutputStream().use { out ->
                BufferedInputStream(ins, BUFFER_SIZE).use {
                    it.copyTo(out)
                }
                // toByteArray is taken inside use. Closing a ByteArrayOutputStream does not
                // discard its bytes.
                out.toByteArray()
            }
        }
    }

    /**
     * 复制assets下的文件夹下的文件到相应的目录下
     * @param context Context
     * @param assetPath String? 路径
     * @param dstDir String? 文件夹路径
     */
    fun copyAssetsDir(context: Context, assetPath: String?, dstDir: String?) {
        copyAssetsDirF(context, assetPath, file(dstDir))
    }

    /**
     * 复制assets下的文件夹下的文件到相应的目录下
     * @param context Context
     * @param assetPath String? 路径
     * @param dstDir File? 文件夹
     */
    fun copyAssetsDirF(context: Context, assetPath: String?, dstDir: File?) {
        if (assetPath == null || dstDir == null || !createDirF(dstDir)) return
        // Only direct entries of assetPath are handled, not nested levels.
        val fileNames = context.assets.list(assetPath) ?: return // 获取所有文件名称
        for (fileName in fileNames) {
            (fileF(dstDir, fileName))?.apply {
                // Asset paths always use "/" whatever File.separator is. Files that already exist
                // are left untouched, never overwritten.
                if (!exists()) writeF(this, context.assets.open(assetPath + "/" + fileName), false)
            }
        }
    }

    /**
     * 复制assets下的文件夹下的文件到相应的目录下
     * @param context Context
     * @param assetPath String? 路径(要指定一个文件，不能是目录，否则抛异常)
     * @param dstDir String? 文件夹路径
     */
    fun copyAssetsFile(context: Context, assetPath: String?, dstDir: String?) {
        copyAssetsFileF(context, assetPath, file(dstDir))
    }

    /**
     * 复制assets下的文件夹下的文件到相应的目录下
     * @param context Context
     * @param assetPath String? 路径(要指定一个文件，不能是目录，否则抛异常)
     * @param dstDir File? 文件夹
     */
    fun copyAssetsFileF(context: Context, assetPath: String?, dstDir: File?) {
        if (assetPath == null || dstDir == null || !createDirF(dstDir)) return
        // getFileName splits on File.separator, which is "/" on Android, matching asset path
        // syntax.
        val fileName = getFileName(assetPath) ?: return
        fileF(dstDir, fileName)?.apply {
            // An existing destination file is kept as is.
            if (!exists()) writeF(this, context.assets.open(assetPath), false)
        }
    }

    //# endregion 文件常用操作

    //# region 文件常用操作-图片相关
    /**
     * 保存图片
     * @param bitmap Bitmap
     * @param filePath String 文件路径
     * @param format CompressFormat 图片格式 PNG、JPEG、WEBP(API:30有 LOSSLESS、LOSSY)
     * @param quality Int 压缩质量 （图片指定的格式，对应的压缩算法可能不一样，所以 quality不是一定，可能也用不到，取决于图片现在使用的压缩算法）
     * @return Boolean 是否成功
     */
    fun saveImage(bitmap: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int = 100): Boolean {
        // The parent folder is not created here. FileOutputStream throws if it is missing.
        val imgFile = file(filePath)
        return if (imgFile != null) {
            FileOutputStream(imgFile).use {
                // The result is compress's return value. PNG is lossless, so quality has no effect
                // on it.
                bitmap.compress(format, quality, it)
            }
        } else false
    }

    /**
     * 保存JPEG图片
     * @param bitmap Bitmap
     * @param filePath String 文件路径
     * @param quality Int 压缩质量
     * @return Boolean 是否成功
     */
    fun saveJPEG(bitmap: Bitmap, filePath: String, quality: Int = 100): Boolean {
        return saveImage(bitmap, filePath, Bitmap.CompressFormat.JPEG, quality)
    }

    /**
     * 保存PNG图片
     * @param bitmap Bitmap
     * @param filePath String 文件路径
     * @param quality Int 压缩质量
     * @return Boolean 是否成功
     */
    fun savePNG(bitmap: Bitmap, filePath: String, quality: Int = 100): Boolean {
        return saveImage(bitmap, filePath, Bitmap.CompressFormat.PNG, quality)
    }

    //# endregion 文件常用操作-图片相关

    /**
     * 获取缓存路径
     *
     * @return String
     */
    fun getCachePath(context: Context): String {
        // externalCacheDir is null when shared storage is unavailable, so the internal cache
        // folder is used instead.
        return (context.externalCacheDir ?: context.cacheDir).path
    }
}
