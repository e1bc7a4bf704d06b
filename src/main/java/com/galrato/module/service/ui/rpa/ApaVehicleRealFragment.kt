/*
 * Shows a live H.264 stream from the view model on a SurfaceView and turns taps on a directional
 * image into eye-mode requests. Raw chunks arrive through onContentReceived. Until both SPS and
 * PPS are found, each chunk is only scanned for NAL types 7 and 8 and is not queued. After that,
 * chunks go into a bounded queue. Once both are held, a posted check calls surfaceCreated, which
 * configures a MediaCodec with them as csd-0/csd-1 and starts a thread that splits queued bytes
 * into NAL units, feeds the codec, renders output and paces to the frame rate. stopDecoding,
 * reached from surface destruction, onDestroy and the thread's own finally block, clears the
 * flags, the queue, the thread and the codec.
 */
package com.galrato.module.service.ui.rpa

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View

import androidx.navigation.Navigation

import com.galrato.basemodule.base.BaseApplication
import com.galrato.basemodule.base.BaseFragment
import com.galrato.basemodule.ui.view.DirectionalImageView
import com.galrato.basemodule.utils.ToastHelper
import com.galrato.module.service.BR
import com.galrato.module.service.R
import com.galrato.module.service.databinding.FragmentApaVehicleRealBinding
import com.galrato.module.service.di.DiComponentBuilder
import com.galrato.module.service.di.ServiceViewModelModule
import com.galrato.module.service.viewmodel.ApaViewModel
import com.tencent.mars.xlog.Log

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements SurfaceHolder.Callback to follow the surface lifecycle and
 * ApaViewModel.ContentListener to receive stream chunks; the listener is attached in initViews and
 * detached in onDestroy.
 */
class ApaVehicleRealFragment : BaseFragment<FragmentApaVehicleRealBinding, ApaViewModel>(),
    SurfaceHolder.Callback, ApaViewModel.ContentListener {

    companion object {
        const val TAG = "ApaMessagesFragment"
    }

    //屏幕显示区域
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Passed with videoHeight to createVideoFormat, and used for the max input size in the
     * software path: 1280 * 720 * 2 = 1843200 bytes.
     */
    private var videoWidth = 1280
    private val videoHeight = 720

    private var mediaCodec: MediaCodec?=null
    private var decodeThread: Thread? = null
    /**
     * Gives frameDurationUs = 1000000 / 15 = 66666 µs by integer division, so the decode loop aims
     * for 66 ms between renders.
     */
    private val frameRate = 15

    /**
     * Holds the first SPS NAL unit found, copied with its start code; while it or ppsData is null
     * or empty, incoming chunks are scanned rather than queued.
     */
    private var spsData: ByteArray? = null

    /**
     * Holds the first PPS NAL unit found, start code included; the shown code never resets either
     * value, so after extraction all later chunks go to the queue.
     */
    private var ppsData: ByteArray? = null

    private var running = false

    private var mainHandler: Handler? = null

    private var sampleFileName = "h264_1766391679643.h264"

    /**
     * Written only by the decode thread just before each take, so the gap checked at the next
     * iteration covers the wait for data plus the processing of the previous chunk.
     */
    private var lastFrameTime: Long = 0

    /**
     * Set true by startDecodeThread and false by stopDecoding; the decode loop runs only while
     * this and codecStarted are both true.
     */
    private val decoding = AtomicBoolean(false) // 解码开关
    private val maxInputSize = 4096
    /**
     * Shared between the caller of onContentReceived, which offers chunks, and the decode thread,
     * which takes them; capacity 1200 chunks.
     */
    private val frameQueue: BlockingQueue<ByteArray> = LinkedBlockingQueue(1200)
    /**
     * Set true only after MediaCodec.start succeeds; cleared by stopDecoding, releaseCodec, and
     * drainOutputBuffer on end of stream or IllegalStateException, any of which ends the decode
     * loop.
     */
    private val codecStarted = AtomicBoolean(false) // 标记解码器是否启动

    override fun getLayoutId(): Int {
        return R.layout.fragment_apa_vehicle_real
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    override fun bindExtraVariables() {
        binding!!.setEventListener(clickHandler)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        viewModel.reset()
        this.mainHandler = Handler(Looper.getMainLooper())
        viewModel.setListener(this)
        surfaceHolder = binding.surfaceView.holder
        // The system's surfaceCreated returns early until SPS and PPS are held, which is why
        // onContentReceived later calls it directly once they are extracted.
        surfaceHolder!!.addCallback(this)
        // Only logs decoders whose names contain the substrings; the result plays no part in which
        // codec initCodec creates.
        listH264Decoders()
        // Each direction swaps the control image, clears the selection on imgAll and requests an
        // eye mode: TOP 2, BOTTOM 3, LEFT 4, RIGHT 5; selectFront uses 1.
        binding.imgControl.onDirectionClickListener = { direction ->
            when (direction) {
                DirectionalImageView.Direction.TOP -> {
                    binding.imgControl.setImageResource(R.mipmap.icon_apa_qian_up)
                    binding.imgAll.setImageResource(R.mipmap.icon_apa_qian_unselect)
                    viewModel.requestEyeMode(2)
                }

                DirectionalImageView.Direction.LEFT -> {
                    binding.imgControl.setImageResource(R.mipmap.icon_apa_qian_left)
                    binding.imgAll.setImageResource(R.mipmap.icon_apa_qian_unselect)
                    viewModel.requestEyeMode(4)
                }

                DirectionalImageView.Direction.BOTTOM -> {
                    binding.imgControl.setImageResource(R.mipmap.icon_apa_qian_down)
                    binding.imgAll.setImageResource(R.mipmap.icon_apa_qian_unselect)
                    viewModel.requestEyeMode(3)
                }

                DirectionalImageView.Direction.RIGHT -> {
                    binding.imgControl.setImageResource(R.mipmap.icon_apa_qian_right)
                    binding.imgAll.setImageResource(R.mipmap.icon_apa_qian_unselect)
                    viewModel.requestEyeMode(5)
                }
                else -> {}
            }

        }
        // Observed with the fragment as lifecycle owner, so tip text updates stop when the
        // fragment is destroyed.
        viewModel.eyeText.observe(this){
            binding.tvTipState.text = it
        }

    }


    /**
     * Bound into the layout through setEventListener in bindExtraVariables, so its methods are
     * invoked from layout click bindings.
     */
    inner class ControlClickHandler() {

        /**
         * Mirror of the direction taps: marks imgAll selected, resets the control image and
         * requests mode 1.
         */
        fun selectFront() {
            binding.imgAll.setImageResource(R.mipmap.icon_apa_qian_select)
            binding.imgControl.setImageResource(R.mipmap.icon_apa_qian_default)
            viewModel.requestEyeMode(1)
        }

        /**
         * The view argument is not used; the nav controller is found from tvTitle instead.
         */
        fun onBackClicked(view: View?) {
            Navigation.findNavController(binding.tvTitle).popBackStack(
            )
        }
    }


    var clickHandler: ControlClickHandler = ControlClickHandler()

    private fun listH264Decoders() {
        val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        val codecInfos = mediaCodecList.codecInfos
        for (codecInfo in codecInfos) {
            if (!codecInfo.isEncoder) {
                val types = codecInfo.name
                if (types.contains("h264") || types.contains("avc")) {
                    Log.i(TAG, "支持的解码器：${codecInfo.name}")
                }
            }
        }
    }

    override fun initArguments() {
        val build = DiComponentBuilder.builder()
            .applicationComponent(BaseApplication.getInstance().appComponent)
            .activityModule(ServiceViewModelModule(activity))
            .build()
        // Fills the injected fields, including the view model used by the rest of the fragment.
        build.inject(this)
    }

    /**
     * Stops decoding first so the thread and codec are released, then detaches the listener so the
     * view model stops delivering chunks.
     */
    override fun onDestroy() {
        stopDecoding()
        viewModel?.setListener(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The sentry toggle follows visibility: off here, back on in onResume.
        viewModel.requestSentryToggle(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestSentryToggle(true)
    }

    /**
     * Works in two modes: SPS/PPS extraction until both are held, then plain queueing of each
     * chunk.
     */
    override fun onContentReceived(data: ByteArray) {
        try {
            // In this branch the chunk itself is never queued, so any picture data in the chunks
            // that carry SPS/PPS is not decoded.
            if (spsData == null || spsData!!.isEmpty() || ppsData == null || ppsData!!.isEmpty()) {
                Log.i(TAG, "myinfo:获取SPS/PPS数据开始")
                var start = 0
                while (start < data.size - 4) {
                    // 1. 找到当前NAL单元的起始码位置（兼容 00 00 00 01 和 00 00 01）
                    val nalStartIndex = findStartCode(data, start)
                    if (nalStartIndex == -1) break // 没有更多起始码，退出循环
                    val startCodeLen: Int = getStartCodeLength(data, nalStartIndex) // 核心：起始码长度

                    // 2. 提取NAL类型（起始码后的第1个字节，取低5位）
                    val nalTypeIdx = nalStartIndex + startCodeLen
                    if (nalTypeIdx >= data.size) break // 越界保护
                    val nalHeader = data[nalTypeIdx].toInt() and 0xFF // 转无符号
                    // Example: a header byte of 0x67 gives 0x67 and 0x1F = 7 (SPS); 0x68 gives 8
                    // (PPS); other types are skipped.
                    val nalType = nalHeader and 0x1F // 取低5位得到NAL类型

                    // 3. 找到当前NAL单元的结束位置（下一个起始码的开始）
                    val nextStartCodeIndex = this.findStartCode(data, nalStartIndex + 4) // 从当前起始码后开始找
                    var nalSize: Int
                    // Both branches measure from the start code, so the stored SPS and PPS include
                    // it, and the last unit in a chunk runs to the chunk's end.
                    if (nextStartCodeIndex == -1) {
                        // 没有下一个起始码，当前NAL是流的最后一个单元
                        nalSize = data.size - nalStartIndex
                    } else {
                        nalSize = nextStartCodeIndex - nalStartIndex
                    }

                    // 4. 判断NAL类型并赋值：SPS-7、PPS-8
                    if (nalType == 7 && spsData == null) { // SPS类型
                        val extractedSps =
                            data.copyOfRange(nalStartIndex, nalStartIndex + nalSize)
                        spsData = extractedSps
                        Log.i(
                            TAG,
                            "提取SPS成功（含起始码），长度：" + spsData!!.size
                        )
                    } else if (nalType == 8 && ppsData == null) { // PPS类型
                        val extractedPps =
                            data.copyOfRange(nalStartIndex, nalStartIndex + nalSize)
                        ppsData = extractedPps
                        Log.i(
                            TAG,
                            "提取PPS成功（含起始码），长度：" + ppsData!!.size
                        )
                    }

                    // 5. 终止条件：已提取到SPS和PPS，无需继续循环
                    if (spsData != null && ppsData != null) {
                        break
                    }
                    // Example: a start code at 0 and the next at 20 give nalSize 20, so scanning
                    // resumes at 20.
                    start = nalStartIndex + nalSize // 推进循环指针到当前NAL的结束位置
                }

                // 6. 最终判断SPS和PPS是否都提取成功
                if ((spsData?.size ?: 0) > 0 && (ppsData?.size ?: 0) > 0) {
                    Log.i(TAG, "myinfo:获取SPS/PPS数据结束")
                    // 在SurfaceView上强制触发Surface创建回调，以初始化解码器
                    binding.surfaceView.post(Runnable {
                        // 主动让SurfaceView重新布局，触发Surface初始化
                        binding.surfaceView.requestLayout()
                        binding.surfaceView.invalidate()

                        // 检查Surface是否有效（非null且未被销毁）
                        if (surfaceHolder!!.surface.isValid) {
                            Log.i(TAG, "myinfo 强制触发Surface创建：成功")
                        } else {
                            Log.i(TAG, "myinfo 强制触发Surface创建：失败")
                        }

                        // 手动确认Surface状态，若已创建则手动触发回调
                        if (surfaceHolder!!.surface.isValid && mediaCodec == null) {
                            Log.i(TAG, "myinfo Surface已创建，手动触发surfaceCreated")
                            surfaceCreated(surfaceHolder!!)
                        }
                    })
                }
            } else {
                // At capacity the oldest chunk is dropped before adding: with 1200 queued, poll
                // removes the head and the new chunk becomes the 1200th.
                if (frameQueue.size >= 1200) { // 队列满时删除最旧数据
                    Log.e(TAG, "myinfo:队列已满，删除最旧数据")
                    frameQueue.poll()
                }
                frameQueue.offer(data) // 添加到队列
            }
        } catch (e: Exception) {
            // Any exception here is logged and the chunk is lost; extraction state set before the
            // failure is kept.
            Log.e(TAG, "添加视频数据到队列失败")
            e.printStackTrace()
        }

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Size changes are only logged; the codec keeps the 1280x720 format it was configured
        // with.
        Log.i(TAG, "myinfo surfaceChanged：宽=$width 高=$height")
    }

    /**
     * Reached from the system callback and from the posted runnable in onContentReceived; both SPS
     * and PPS must be non-empty before a codec is built.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        Log.i(TAG, "===== myinfo surfaceCreated触发 =====")
        if (spsData == null || spsData!!.isEmpty()) {
            Log.e(TAG, "myinfo:SPS数据为空")
            return
        }
        if (ppsData == null || ppsData!!.isEmpty()) {
            Log.e(TAG, "myinfo:PPS数据为空")
            return
        }

        Log.i(TAG, "myinfo:surfaceCreated1")
        // The decode thread starts only after the codec is configured and started, since its loop
        // requires codecStarted.
        if (initCodec(holder.surface)) {
            Log.i(TAG, "myinfo:视频流开始")
            Log.i(TAG, "myinfo:surfaceCreated3")
            startDecodeThread() // 启动解码线程
            Log.i(TAG, "myinfo:surfaceCreated4")
        } else {
            Log.i(TAG, "myinfo:surfaceCreated2")
            postToast("解码器初始化失败")
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.i(TAG, "myinfo surfaceDestroyed触发")
        // The codec renders into this surface, so decoding is stopped and the codec released;
        // SPS/PPS are kept, so a later surfaceCreated can rebuild it.
        stopDecoding()
    }

    override fun getPageName(context: Context): String {
        return "ApaVehicleRealFragment"
    }

    /**
     * 初始化MediaCodec，优先软件解码器，失败则切换硬解码
     */
    private fun initCodec(surfaceHolder: Surface): Boolean {
        try {
            Log.i(TAG, "initMediaCodec spsData " + (spsData == null))
            // 优先尝试软件解码器
            mediaCodec =
                MediaCodec.createByCodecName("OMX.google.h264.decoder")
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight)
            // 配置SPS/PPS（H.264关键数据，必须设置）
            spsData?.let {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(it))  // SPS
            }
            ppsData?.let {
                format.setByteBuffer("csd-1", ByteBuffer.wrap(it))  // PPS
            }
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, videoWidth * videoHeight * 2) // 根据视频分辨率设置 max-input-size
            // Asks the codec to rotate its output by 180 degrees when rendering to the surface.
            format.setInteger(MediaFormat.KEY_ROTATION, 180)
            mediaCodec!!.configure(format, surfaceHolder, null, 0)
            mediaCodec!!.start()

            // 标记解码器已启动
            codecStarted.set(true)
            Log.i(TAG, "MediaCodec初始化成功（软件解码器：OMX.google.h264.decoder）")
            return true
        } catch (e: Exception) {
            Log.e(TAG, "软件解码器初始化失败，尝试硬解码器", e)
            // codecStarted is still false here, so releaseCodec only releases the codec without
            // calling stop.
            releaseCodec()
        }
        // 尝试硬件解码器
        try {
            mediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight)
            spsData?.let {
                format.setByteBuffer("csd-0", ByteBuffer.wrap(it))  // SPS
            }
            ppsData?.let {
                format.setByteBuffer("csd-1", ByteBuffer.wrap(it))  // PPS
            }
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            mediaCodec!!.configure(format, surfaceHolder, null, 0)
            mediaCodec!!.start()
            codecStarted.set(true)
            return true
        } catch (e2: Exception) {
            Log.e(TAG, "硬解码器初始化失败", e2)
            releaseCodec()
            return false
        }
    }

    /**
     * 在主线程显示Toast
     */
    private fun postToast(msg: String) {
        mainHandler!!.post { ToastHelper.showTextToast(requireContext(), msg) }
    }

    /**
     * 启动H264解码线程
     */
    private fun startDecodeThread() {
        // Set before the thread starts so the loop condition already holds on its first check.
        decoding.set(true)
        decodeThread = Thread {
            // 解码循环（线程中执行）
            try {
                Log.i(TAG, "myinfo:视频数据播放开始1")
                // Input buffers are waited for at most 5000 µs (5 ms) per NAL unit.
                val timeoutUs: Long = 5000
                // Carries bytes not yet followed by a start code from one chunk to the next, so
                // NAL units split across chunks are joined.
                val streamBuffer =
                    ByteArrayOutputStream()
                val frameDurationUs = 1000000 / frameRate // 每帧时长
                // Advanced by 66666 µs for every NAL unit queued, not per picture, so SPS, PPS and
                // slice units each move it forward.
                var presentationTimeUs: Long = 0 // 时间戳控制
                var lastRenderTime = System.currentTimeMillis()

                while (decoding.get() && codecStarted.get()) {
                    if (System.currentTimeMillis() - lastFrameTime > 200) { // 超过200毫秒
                        Log.i(TAG, "视频数据播放超时200毫秒: "+(System.currentTimeMillis() - lastFrameTime))
                    }
                    lastFrameTime = System.currentTimeMillis()
                    // Blocks until a chunk arrives; the interrupt from stopDecoding makes take
                    // throw, which the outer catch logs before the finally block runs.
                    val chunk: ByteArray = frameQueue.take() // 阻塞取数据，无数据时等待
                    if (chunk.isEmpty()) continue


                    // 累加流数据
                    streamBuffer.write(chunk)
                    // The leftover tail from earlier chunks followed by the new chunk.
                    val fullData = streamBuffer.toByteArray()

                    // 提取完整NAL单元
                    var currentPos = 0
                    while (currentPos < fullData.size - 4) {
                        val startCodePos: Int = findStartCode(fullData, currentPos)
                        if (startCodePos == -1) break
                        // 找下一个NAL起始码
                        val nextStartCodePos: Int = findStartCode(fullData, startCodePos + 4)
                        // The last NAL unit may still be incomplete, so it is left for the next
                        // chunk instead of being fed now.
                        if (nextStartCodePos == -1) {
                            val remaining =
                                fullData.copyOfRange(startCodePos, fullData.size)
                            streamBuffer.reset()
                            streamBuffer.write(remaining)
                            break
                        }

                        // 提取NAL单元
                        val nalUnit = fullData.copyOfRange(startCodePos, nextStartCodePos)
                        // Units of four bytes or fewer, such as a bare 4-byte start code, are
                        // passed over without feeding the codec.
                        if (nalUnit.size <= 4) {
                            currentPos = nextStartCodePos
                            continue
                        }

                        // If no input buffer frees up within 5 ms, this NAL unit is not fed and
                        // the loop still moves past it.
                        val inputBufferIndex: Int =
                            mediaCodec!!.dequeueInputBuffer(timeoutUs)
                        if (inputBufferIndex >= 0) {
                            val inputBuffer = mediaCodec!!.getInputBuffer(inputBufferIndex)
                            if (inputBuffer != null) {
                                inputBuffer.clear()
                                inputBuffer.put(nalUnit)
                                try {
                                    mediaCodec!!.queueInputBuffer(
                                        inputBufferIndex, 0,
                                        nalUnit.size, presentationTimeUs, 0
                                    )
                                    presentationTimeUs += frameDurationUs.toLong()
                                } catch (e: IllegalStateException) {
                                    // 解码器已停止，退出循环
                                    break
                                }
                            }
                        }

                        // 取出并渲染可用输出
                        drainOutputBuffer()

                        // 控制帧率
                        val now = System.currentTimeMillis()
                        // Example: with 66 ms per frame and 20 ms since the last render, the
                        // thread sleeps 46 ms; a negative result means no sleep.
                        val sleepTime = frameDurationUs / 1000 + lastRenderTime - now
                        if (sleepTime > 0) {
                            try {
                                Thread.sleep(sleepTime)
                            } catch (ignored: InterruptedException) {
                                // Restores the interrupt flag before leaving the inner loop, so
                                // the next take throws at once and the thread ends.
                                Thread.currentThread().interrupt()
                                break
                            }
                        }
                        lastRenderTime = System.currentTimeMillis()
                        currentPos = nextStartCodePos
                    }

                    // Everything from currentPos on, which starts at or before the last start code
                    // found, becomes the buffer for the next chunk and replaces what the inner
                    // break wrote; with no start code at all, the whole buffer is kept and grows.
                    val remaining = fullData.copyOfRange(currentPos, fullData.size)
                    streamBuffer.reset()
                    streamBuffer.write(remaining)
                }

                // 向解码器发送流结束标志
                if (codecStarted.get()) {
                    val outputBufferIndex: Int =
                        mediaCodec!!.dequeueInputBuffer(1000)
                    if (outputBufferIndex >= 0) {
                        mediaCodec!!.queueInputBuffer(
                            outputBufferIndex,
                            0,
                            0,
                            presentationTimeUs,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                    }
                }
                Log.i(TAG, "myinfo:视频数据播放开始3")
            } catch (e: Exception) {
                Log.e(TAG, "myinfo:解码过程异常", e)
            } finally {
                // Runs on the decode thread itself, which then interrupts itself; the join in
                // stopDecoding returns by InterruptedException, and its handler sets the flag
                // again.
                stopDecoding()
            }
            Log.i(TAG, "myinfo:视频数据播放开始4")
        }
        decodeThread!!.start()
    }



    /**
     * 释放所有资源
     */
    private fun stopDecoding() {
        // Flags are cleared first so the decode loop stops on its next check, before the codec is
        // released below.
        decoding.set(false)
        codecStarted.set(false) // 标记解码器已停止

        // 清空阻塞队列
        frameQueue.clear()

        // 中断并等待解码线程
        val thread = decodeThread
        if (thread != null && thread.isAlive) {
            try {
                thread.interrupt()
                // The join waits at most 1000 ms, so the codec release below follows the thread's
                // exit unless that limit runs out.
                thread.join(1000)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        // A second call finds no thread and no codec, so stopDecoding can run from both the main
        // and decode threads.
        decodeThread = null

        // 释放MediaCodec
        releaseCodec()

        Log.i(TAG, "解码停止，资源释放完成")
    }

    /**
     * 查找NAL单元起始码（兼容4字节/3字节起始码）
     * @param data 视频数据字节数组
     * @param start 开始查找的位置
     * @return 起始码位置，-1表示未找到
     */
    private fun findStartCode(data: ByteArray, start: Int): Int {
        for (i in start..data.size - 4) {
            // 匹配4字节起始码：00 00 00 01
            if (data[i] == 0x00.toByte() && data[i + 1] == 0x00.toByte()
                    && data[i + 2] == 0x00.toByte() && data[i + 3] == 0x01.toByte()
            ) {
                return i
            }
            // 匹配3字节起始码：00 00 01
            if (i <= data.size - 3 && data[i] == 0x00.toByte() && data[i + 1] == 0x00.toByte()
                    && data[i + 2] == 0x01.toByte()
            ) {
                return i
            }
        }
        return -1
    }

    private fun reconfigureCodec() {
        if (mediaCodec == null || surfaceHolder == null) return
        try {
            // 停止当前解码器
            mediaCodec!!.stop()
            // 重新创建格式并配置
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight)
            format.setByteBuffer("csd-0", ByteBuffer.wrap(spsData));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(ppsData));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, videoWidth * videoHeight * 2)
            format.setInteger(MediaFormat.KEY_ROTATION, 180)
            // 重新配置并启动
            mediaCodec!!.configure(format, surfaceHolder!!.surface, null, 0)
            mediaCodec!!.start()
            Log.i(TAG, "使用SPS/PPS重新配置解码器成功")
        } catch (e: Exception) {
            Log.e(TAG, "重新配置解码器失败", e)
        }
    }

    /**
     * 安全释放MediaCodec资源
     */
    @Synchronized
    private fun releaseCodec() {
        if (mediaCodec != null) {
            try {
                // 只有解码器已启动才停止
                if (codecStarted.get()) {
                    mediaCodec!!.stop()
                }
            } catch (e: IllegalStateException) {
                Log.w(TAG, "MediaCodec停止异常", e)
            } finally {
                mediaCodec!!.release()
                mediaCodec = null
            }
        }
        codecStarted.set(false)
    }

    /**
     * 判断NAL单元起始码长度（4字节/3字节）
     * @param data 视频数据
     * @param start 起始码开始位置
     * @return 起始码长度 3|4
     */
    private fun getStartCodeLength(data: ByteArray, start: Int): Int {
        // 先判断4字节起始码
        if (start + 3 < data.size && data[start] == 0x00.toByte() && data[start + 1] == 0x00.toByte()
                && data[start + 2] == 0x00.toByte() && data[start + 3] == 0x01.toByte()
        ) {
            return 4
        } else if (start + 2 < data.size && data[start] == 0x00.toByte() && data[start + 1] == 0x00.toByte()
            && data[start + 2] == 0x01.toByte()
        ) {
            return 3
        }
        // Also returned when neither pattern matches, so callers treat the code as four bytes
        // long.
        return 4 // 默认4字节（避免误判）
    }

    /**
     * Waits up to 5000 µs for one output buffer. It returns true while the codec is usable, and
     * false on end of stream or an IllegalStateException, both of which also clear codecStarted.
     */
    private fun drainOutputBuffer(): Boolean {
        if (!codecStarted.get()) return false // 解码器未启动，直接返回

        val bufferInfo = MediaCodec.BufferInfo()
        try {
            // 获取一个可用的输出缓冲区
            var outputBufferId =
                mediaCodec!!.dequeueOutputBuffer(bufferInfo, 5000)
            // Format-change and try-again results return without releasing anything, since no
            // buffer index was handed out.
            if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // 输出格式变化
                return true
            } else if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // 暂时无可用输出缓冲区
                return true
            }
            // 若有可用输出缓冲区，释放缓冲区，渲染到Surface
            if (outputBufferId >= 0) {
                // Renders to the surface only when the buffer holds data; empty buffers are
                // released without rendering.
                mediaCodec!!.releaseOutputBuffer(outputBufferId, bufferInfo.size > 0)
            }
            // 若检测到流结束标志，标记解码器停止
            if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                != 0
            ) {
                codecStarted.set(false)
                return false
            }
        } catch (e: IllegalStateException) {
            // 捕获解码器异常，标记解码器停止
            codecStarted.set(false)
            return false
        }
        return true
    }
}
