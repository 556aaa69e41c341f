/*
 * Produces an MD5-checked local copy of a dynamic-release resource and returns its absolute path.
 * fetch tries four sources in order: an existing file, inline base64 content, a diff merged onto
 * the installed copy, and finally a network download. It moves on whenever a step yields no file
 * or fails the hash check. Files live under the app's files directory, in a folder named by the
 * lower-cased release type and then the release version. Each step reports progress through
 * behaviour logs unless silent is set.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ReleaseUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.patch.BasePatcher;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizTypeWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.Future;

/**
 * 所有的download与fetch相关的工作都在此类中完成
 * 包括
 *   1、检查本地文件
 *   2、保存下发的base64文件
 *   3、向服务器请求文件下载
 *   4、校验文件md5
 */
public final class ResourceFetcher {
    /**
     * Lower-case digits, so computed hashes are lower case; checkFileMd5 compares ignoring case
     * anyway.
     */
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    private final Context context;
	
	public ResourceFetcher(Context context) {
		this.context = context;
	}
	
	/**
	 * 根据资源信息，下载并保存资源到本地文件
	 * 若资源已下载且md5校验通过，则直接使用本地文件
	 * 下载过程为：
	 * 1、本地已保存的资源文件
	 * 2、下发的base64资源内容
	 * 3、本地原始文件与diff文件合并
	 * 4、最差的情况，直接请求网络下载原始资源文件
	 */
	public String fetch(ResourceInfo targetResource, boolean silent) {

		// 检查入参
		LoggerFactory.getTraceLogger().info("DynamicRelease", "fetchResource(targetResource=" + targetResource + ")");
		// A resource with neither inline content nor a URL can't be obtained. rethrow raises the
		// checked IOException without fetch declaring it.
		if (targetResource.fileContent == null && targetResource.fileUrl == null) {
			throw rethrow(new IOException("targetResource is not available"));
		}
		LoggerFactory.getTraceLogger().info("DynamicRelease", "fetchResource fileUrl:" + targetResource.fileUrl);
		
		// getTargetFile returns null when fileName is empty, which ends the fetch with an
		// IOException.
		final File targetFile = getTargetFile(targetResource, targetResource.fileName);
		if (targetFile == null) {
			throw rethrow(new IOException("targetFile is null"));
		}

		// 若本地资源文件已存在，则不需要下载
		if (targetFile.exists()) {
			// A null fileMD5 disables verification, so any existing file is accepted as is.
			if (targetResource.fileMD5 == null || checkFileMd5(targetResource.fileMD5, targetFile)) {
				logBehave(silent, targetResource, "Download_Success", null);
				logBehave(silent, targetResource, "Verify_Success", null);
				return targetFile.getAbsolutePath();
			} else {
				targetFile.delete();
			}
		}

		// 检查base64编码下发的原始资源文件content是否存在
		if (targetResource.fileContent != null) {
			// writeBase64ToFile only logs its own errors, so a failed decode or write shows up
			// here as a failed MD5 check.
			targetFile.delete();

			// 若原始资源文件content存在，则尝试将其保存到本地文件
			writeBase64ToFile(targetResource.fileContent, targetFile);

			// 若校验通过，则直接使用该文件
			if (targetResource.fileMD5 == null || checkFileMd5(targetResource.fileMD5, targetFile)) {
				logBehave(silent, targetResource, "Download_Success", null);
				logBehave(silent, targetResource, "Verify_Success", null);
				LoggerFactory.getTraceLogger().info("DynamicRelease", "save fileContent to " + targetFile);
				return targetFile.getAbsolutePath();
			} else {
				// 否则，删除文件
				targetFile.delete();
			}
		}

		// 若diff文件信息存在，则尝试进行merge
		if (targetResource.diffMD5 != null && (targetResource.diffContent != null || targetResource.diffUrl != null)) {
			// The diff is applied against the location of the installed resource with the same
			// type and id. Any error here, including valueOf on an unknown type, falls through to
			// the full download.
			try {
				String diffSource = ReleaseUtils.getBundleLocation(context, DynamicResourceBizTypeWrapper.valueOf(targetResource.dynamicReleaseType), targetResource.resId);
                TraceLogger.d("DynamicRelease", "" + targetResource.resId + "@" + targetResource.resVersion + " : diffSource=" + diffSource);

				//merge
				if (mergeDiff(targetResource, targetFile, diffSource, silent)) {
					logBehave(silent, targetResource, "Download_Success", null);
					logBehave(silent, targetResource, "Verify_Success", null);
					return targetFile.getAbsolutePath();
				}
			} catch (Throwable throwable) {
				TraceLogger.w("DynamicRelease", throwable);
			}
		}

		// 否则，直接请求网络下载原始资源文件
		DownloadRequest downloadRequest = new DownloadRequest(targetResource.fileUrl);
		downloadRequest.setPath(targetFile.getAbsolutePath());
		DownloadManager dm = new DownloadManager(context);
		Future<?> task = dm.addDownload(downloadRequest);

		try {
			// Blocks until the download task ends. Any exception from the wait, not only a
			// timeout, is wrapped in DownloadException.
			task.get();
			logBehave(silent, targetResource, "Download_Success", null);
		} catch (Throwable throwable) {
			throw new DownloadException("download fail: time out.", throwable);
		}

		if (targetFile.exists()) {
			// A mismatch deletes the file, so the next fetch cannot accept it as an existing copy;
			// a null fileMD5 again skips the check.
			if (targetResource.fileMD5 != null && !checkFileMd5(targetResource.fileMD5, targetFile)) {
				targetFile.delete();
				throw new Md5MismatchException("download fail: checkFileInMd5 fail. fileMD5=" + targetResource.fileMD5);
			}
			logBehave(silent, targetResource, "Verify_Success", null);
			return targetFile.getAbsolutePath();
		}

		// The download task completed but left no file at the target path.
		throw new DownloadException("download fail: targetFile doesn't exist.");
	}
	
	/**
	 * 使用diffFile与diffSource合并得到最终的本地文件finalFile
	 * 其过程为：
	 * 1、若本地保存的diff文件有效，则直接使用该diff文件
	 * 2、若资源信息附带base64编码的diff内容，则保存并使用该diff文件
	 * 3、否则，下载diff文件
	 * 4、使用diff文件与原始资源文件进行merge，得到最终的资源文件
	 */
	private boolean mergeDiff(ResourceInfo targetResource, File finalFile, String diffSource, boolean silent) {
		// Any unexpected exception below, such as a null diffFile when diffFileName is empty, is
		// logged as Fail_Diff and turns into false.
		try {
			boolean diffAvailable = false;
			File diffFile = getTargetFile(targetResource, targetResource.diffFileName);
			
			if (diffFile.exists()) {
				TraceLogger.d("DynamicRelease", "" + diffFile + " exists.");
				if (!checkFileMd5(targetResource.diffMD5, diffFile)) {
					diffFile.delete();
				} else {
					// diff文件校验成功，标识下载成功
					logBehave(silent, targetResource, "Download_Diff_Success", null);
					logBehave(silent, targetResource, "Verify_Diff_Success", null);
					diffAvailable = true;
				}
			}
			
			// Runs only if no valid diff was already on disk.
			if (!diffAvailable && targetResource.diffContent != null) {
				//save base64 file
				diffFile.delete();
				writeBase64ToFile(targetResource.diffContent, diffFile);
				
				TraceLogger.d("DynamicRelease", "" + diffFile + " save base64 success.");
				if (!checkFileMd5(targetResource.diffMD5, diffFile)) {
					// A bad inline diff is logged as a failure only when no URL is left to try;
					// otherwise the download step logs its own outcome.
					if (targetResource.diffUrl == null) {
						logBehave(silent, targetResource, "Download_Diff_Success", null);
						logBehave(silent, targetResource, "Fail_Diff_MD5", null);
					}
					diffFile.delete();
				} else {
					// diff文件校验成功，标识下载成功
					logBehave(silent, targetResource, "Download_Diff_Success", null);
					logBehave(silent, targetResource, "Verify_Diff_Success", null);
					diffAvailable = true;
					LoggerFactory.getTraceLogger().info("DynamicRelease", "save diffContent to " + diffFile);
				}
			}
			
			if (!diffAvailable && targetResource.diffUrl != null) {
					DownloadRequest downloadRequest = new DownloadRequest(targetResource.diffUrl);
					downloadRequest.setPath(diffFile.getAbsolutePath());
					DownloadManager dm = new DownloadManager(context);
					Future<?> task = dm.addDownload(downloadRequest);
					
					// Download errors are only logged; the file checks below decide whether a
					// usable diff arrived.
					try {
					    task.get();
					} catch (Throwable throwable) {
					    TraceLogger.w("DynamicRelease", throwable);
					}
					
					TraceLogger.d("DynamicRelease", "" + diffFile + " download success.");
					if (diffFile.exists()) {
						logBehave(silent, targetResource, "Download_Diff_Success", null);
						if (!checkFileMd5(targetResource.diffMD5, diffFile)) {
							logBehave(silent, targetResource, "Fail_Diff_MD5", null);
							diffFile.delete();
						} else {
							logBehave(silent, targetResource, "Verify_Diff_Success", null);
							diffAvailable = true;
						}
					} else {
						logBehave(silent, targetResource, "Fail_Diff_Download", null);
					}
			}
			
			// 若差量文件无效，则merge失败
			if (!diffAvailable) {
				return false;
			}
			
			//merge diff
			finalFile.delete();

			boolean invokeResult;
			try {
				// Any existing final file has just been deleted. The patcher receives the output
				// path, the installed source, the diff and both expected MD5 values, and any
				// exception it throws counts as a failed merge.
				invokeResult = com.alipay.mobile.common.patch.BasePatcher.patcher(finalFile.getAbsolutePath(), diffSource, diffFile.getAbsolutePath(), targetResource.fileMD5, targetResource.diffMD5);
			} catch (Throwable throwable) {
				TraceLogger.e("DynamicRelease", throwable);
				invokeResult = false;
			}
			
			TraceLogger.d("DynamicRelease", "" + diffFile + " merge patch => " + finalFile + ", result=" + invokeResult);
			if (!invokeResult) {
				logBehave(silent, targetResource, "Fail_Diff_Merge", null);
				return false;
			}
			
		} catch (Throwable throwable) {
			logBehave(silent, targetResource, "Fail_Diff", throwable);
			return false;
		}

		// merge已成功，此处记录日志失败不影响结果
		try {
			logBehave(silent, targetResource, "Merge_Diff_Success", null);
		} catch (Throwable throwable) {
			logBehave(silent, targetResource, "Fail_Diff", throwable);
		}
		return true;
		
	}

	/**
	 * Sends each progress event to DynamicReleaseBehaveLogger with the resource's type, id,
	 * version and status, unless silent is set.
	 */
	private static void logBehave(boolean silent, ResourceInfo targetResource, String subType, Throwable throwable) {
		if (!silent) {
			DynamicReleaseBehaveLogger.writeLog(targetResource.dynamicReleaseType, targetResource.resId, targetResource.resVersion, targetResource.resStatus, subType, throwable);
		}
	}

	/**
	 * 保存base64编码的content到指定的file中
	 */
	private static void writeBase64ToFile(String content, File file) {
		FileOutputStream fos = null;
		try {
			// If the parent directory can't be created, the method returns without writing;
			// callers see this only as a missing or mismatched file.
			if (!file.getParentFile().exists()) {
			    if(!file.getParentFile().mkdirs())
			        return;
			}
			byte[] buffer = Base64.decode(content, Base64.DEFAULT);
			fos = new FileOutputStream(file);
			fos.write(buffer);
		} catch (Throwable throwable) {
			LoggerFactory.getTraceLogger().error("DynamicRelease", throwable);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	private static boolean checkFileMd5(String md5, File file) {
        // Returns false for a null expected hash or a missing file. computeFileMd5 returns null on
        // read errors, which also compares unequal.
        if (md5 != null && file != null && file.exists()) {
        	return md5.equalsIgnoreCase(computeFileMd5(file));
        } else {
        	return false;
        }
	}
	
	/**
     * 计算文件的md5值
     */
	private static String computeFileMd5(File file) {  
        String value = null;  
        if (file != null && file.exists()) {
            byte[] buffer = new byte[1024];  
            InputStream in = null;
            try {  
                in = new FileInputStream(file);  
                MessageDigest digest = MessageDigest.getInstance("MD5");  
                int len;  
                // Feeds the file to the digest in 1 KB chunks, so the whole file is never held in
                // memory.
                while ((len = in.read(buffer)) > 0) {  
                    digest.update(buffer, 0, len);  
                }
                value = bytesToHex(digest.digest());  
            } catch (Exception throwable) {  
            	LoggerFactory.getTraceLogger().error("DynamicRelease", throwable);
            } finally {
                if (in != null) {
                    try {  
                        in.close();  
                    } catch (IOException e) {
                    }
                }
            }  
        }
          
        return value;  
    }
	
	private static String bytesToHex(byte[] bytes) {
	    StringBuffer buff = new StringBuffer();
	    for (int iter = 0; iter < bytes.length; iter++) {
	        // Java bytes are signed, so negatives are shifted into 0–255. For example, byte -1
	        // becomes 255, digits 15 and 15, giving "ff"; byte 26 gives 1 and 10, giving "1a".
	        // Each byte yields two characters, so an MD5 digest gives 32.
	        int ch = bytes[iter];
	        if (ch < 0) {
	            ch += 256;
	        }
	        int dig1 = ch / 16;
	        int dig2 = ch % 16;
	        buff.append((HEX_DIGITS[dig1]) + (HEX_DIGITS[dig2]));
	    }
	    return buff.toString();
	}
	
	/**
	 * 根据资源信息和文件名称，获取对应的文件location
	 */
	private File getTargetFile(ResourceInfo targetResource, String fileName) {
		// Null input or an empty name yields null rather than a path.
		if (targetResource == null || TextUtils.isEmpty(fileName)) {
			return null;
		}
		
		File baseFile = new File(context.getFilesDir(), targetResource.dynamicReleaseType.toLowerCase());
		File versionDir = new File(baseFile, targetResource.dynamicReleaseVersion);
		// Creates the version directory on demand. The mkdirs result is not checked, so a failure
		// appears later when writing or downloading.
		if (!versionDir.exists()) {
			versionDir.mkdirs();
		}
		File targetFile = new File(versionDir, fileName);
		return targetFile;
	}

	// 抛出受检异常而无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as an unchecked type at the call site, so the compiler accepts throwing a
		// checked exception. The RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
