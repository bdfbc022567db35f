/*
 * Retrofit endpoint that streams a file from a full URL and sends the caller's start value as the
 * RANGE header.
 */
package com.ralmerex.owner.net.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 下载服务
 */
  public interface HttpDownService {
      @Streaming
      @GET
      Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);
  }
