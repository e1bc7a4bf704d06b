/*
 * Smooths a stream of RSSI readings and reports when the smoothed value has stayed weak for ten
 * accepted readings in a row. processRssi refuses the no-signal marker and anything outside -100
 * to -30. gateRssi may then swap a reading for lastRssi when it steps too far or sits far above
 * the window mean, and the adaptive KalmanFilter smooths the result. The rounded output becomes
 * lastRssi and drives the weak-signal counter. All of this state carries over between calls until
 * reset.
 */
package com.galrato.module.service.ui.rpa;

public class RssiFilter {

    /**
     * One-dimensional Kalman filter whose prediction keeps the estimate and only adds Q to the
     * covariance. Before each step, Q and R are rescaled from the variance of the history array
     * the caller passes in.
     */
    public static class KalmanFilter {
        // 状态变量
        private double estimate; // 当前估计值
        private double errorCovariance; // 当前估计误差的协方差

        // 原始噪声参数 (作为参考)
        private final double processNoise; // 初始过程噪声 Q
        private final double measurementNoise; // 初始测量噪声 R

        // 自适应参数
        private double adaptiveProcessNoise; // 自适应过程噪声
        private double adaptiveMeasurementNoise; // 自适应测量噪声

        // 初始化标志
        private boolean initialized;

        // 添加增益调整常量
        private static final double PROCESS_GAIN = 0.2; // 控制卡尔曼增益的调整因子

        public KalmanFilter(double initialQ, double initialR) {
            this.processNoise = initialQ;
            this.measurementNoise = initialR;
            this.adaptiveProcessNoise = initialQ;
            this.adaptiveMeasurementNoise = initialR;
            this.initialized = false;
        }

        // 计算样本方差，忽略无效值
        private double computeVariance(double[] history) {
            double mean = 0.0;
            int count = 0;

            // 计算均值
            for (double value : history) {
                if (value != NO_SIGNAL_RSSI) {
                    mean += value;
                    count++;
                }
            }

            // Entries equal to NO_SIGNAL_RSSI are empty slots and are skipped. With fewer than two
            // real values, a variance of 5.0 is assumed.
            if (count < 2) return 5.0; // 如果样本不足，使用默认值

            mean /= count;

            // 计算方差
            double variance = 0.0;
            for (double value : history) {
                if (value != NO_SIGNAL_RSSI) {
                    double diff = value - mean;
                    variance += diff * diff;
                }
            }

            variance /= (count - 1);
            // Sample variance with n-1, floored at 1.0; for example, a history of -60 and -60
            // gives 0, which is returned as 1.0.
            return Math.max(variance, 1.0); // 确保方差不小于1
        }

        // 根据数据波动调整噪声参数
        private void adaptNoise(double[] history) {
            // With baselines Q 0.05 and R 2 and a variance of 5, Q becomes 0.05 × (1 + 0.2 × 5) =
            // 0.1 and R becomes 2 × (1 − 0.25) = 1.5. The clamps keep Q within 0.5 to 5 times its
            // baseline and R within 0.5 to 2 times its baseline.
            double variance = computeVariance(history);

            // 根据方差调整噪声参数
            // 更加平滑的增益调整
            adaptiveProcessNoise = processNoise * (1.0 + PROCESS_GAIN * variance);

            // 根据方差的变化率调整测量噪声
            // 变化越大，我们越信任测量
            adaptiveMeasurementNoise = measurementNoise * (1.0 - Math.min(variance * 0.05, 0.5));

            // 确保噪声参数在合理范围内
            adaptiveProcessNoise = Math.min(Math.max(adaptiveProcessNoise, processNoise * 0.5),
                    processNoise * 5.0);
            adaptiveMeasurementNoise =
                    Math.min(Math.max(adaptiveMeasurementNoise, measurementNoise * 0.5),
                            measurementNoise * 2.0);
        }

        /**
         * 更新卡尔曼滤波器
         * @param measurement 测量值(原始RSSI值)
         * @return 滤波后的整数RSSI值
         */
        public int update(int measurement, double[] history, int historyIndex) {
            // 首次运行时用测量值初始化状态
            if (!initialized) {
                // The first sample after construction or reset is returned unchanged and seeds the
                // estimate with covariance 1.0; the history is not consulted on that call.
                this.estimate = measurement;
                this.errorCovariance = 1.0; // 初始不确定性
                initialized = true;
                return measurement;
            }

            // 根据历史数据调整噪声参数
            adaptNoise(history);

            // **卡尔曼滤波核心步骤**
            // 预测阶段
            double priorEstimate = estimate; // 上一个时刻的状态估计
            // Example for the second call: the history holds one value, so Q is 0.1 and R is 1.5.
            // P of 1.0 becomes 1.1 and the gain is 1.1/2.6 ≈ 0.42. An estimate of -53 and a
            // measurement of -52 then give -52.58, returned as -53, and P becomes about 0.63. The
            // gain is never allowed below 0.2.
            double priorErrorCovariance = errorCovariance + adaptiveProcessNoise;

            // 更新阶段
            // 卡尔曼增益
            double kalmanGain =
                    priorErrorCovariance / (priorErrorCovariance + adaptiveMeasurementNoise);

            // 添加增益限制
            kalmanGain = Math.max(kalmanGain, 0.2); // 设置增益下限

            // 更新状态估计
            estimate = priorEstimate + kalmanGain * (measurement - priorEstimate);

            // 更新误差协方差
            errorCovariance = (1 - kalmanGain) * priorErrorCovariance;

            // 返回四舍五入后的整数值
            return (int) Math.round(estimate);
        }

        /**
         * estimate and errorCovariance are left as they are; clearing initialized makes the next
         * update overwrite them.
         */
        public void reset() {
            this.initialized = false;
            this.adaptiveProcessNoise = processNoise;
            this.adaptiveMeasurementNoise = measurementNoise;
        }
    }

    /**
     * Ring of the last 20 raw readings that reached gateRssi, including readings it replaced with
     * lastRssi. Free slots hold NO_SIGNAL_RSSI.
     */
    private final int[] rssiWindow = new int[WINDOW_SIZE];
    private int windowHead = 0;
    private int sampleCount = 0;

    /**
     * Returns the value fed to the Kalman filter: the input, or lastRssi when the step check or
     * the outlier check rejects it.
     */
    private int gateRssi(int currentRssi) {
        // 更新缓冲区
        rssiWindow[windowHead] = currentRssi;
        windowHead = (windowHead + 1) % WINDOW_SIZE;
        if (sampleCount < WINDOW_SIZE) sampleCount++;

        // 基础跳变检测
        if (lastRssi != null) {
            // The comparison is against the previous raw sample, so a step that persists passes on
            // its second sample. For example, a previous sample of -60 and input -50 give a jump of
            // 10 > 8, so lastRssi is returned. The sample is already in the window even when
            // rejected here.
            int prevRaw = rssiWindow[(windowHead + WINDOW_SIZE - 2) % WINDOW_SIZE];
            int jumpSize = currentRssi - prevRaw;
            if (jumpSize > JUMP_LIMIT) {
                return lastRssi; // 上跳限制
            }
            if (jumpSize < -DROP_LIMIT) {
                return lastRssi; // 下跳限制
            }
        }

        // 动态异常值检测（需至少10个样本）
        if (sampleCount >= 10) {
            // Mean and deviation cover the whole window, including the current reading. Once the
            // window has ten samples, a reading more than 3 deviations above the mean (3.5 when
            // the deviation exceeds 5) is replaced; readings below the mean are never rejected
            // here. For example, a mean of -60 and a deviation of 2 make -53 an outlier.
            double mean = computeWindowMean(currentRssi);
            double stdDev = computeWindowStdDev(mean);

            if (stdDev < 0.1) return currentRssi; // 稳定信号
            // 自适应异常值检测（灵敏度随稳定性变化）
            double normalizedDeviation = (currentRssi - mean) / stdDev;
            double threshold = (stdDev > 5.0) ? 3.5 : 3.0; // 高噪声环境用更宽松阈值
            if (currentRssi > mean && normalizedDeviation > threshold) {
                return lastRssi != null ? lastRssi : currentRssi;
            }
        }
        return currentRssi;
    }

    // 滑动窗口均值，窗口为空时返回当前值
    private double computeWindowMean(int currentRssi) {
        double sum = 0;
        int cnt = 0;
        for (int i = 0; i < WINDOW_SIZE; i++) {

            if (rssiWindow[i] != NO_SIGNAL_RSSI) {
                sum += rssiWindow[i];
                cnt++;
            }
        }
        return cnt == 0 ? currentRssi : sum / cnt;
    }

    private double computeWindowStdDev(double mean) {
        double variance = 0;
        int cnt = 0;
        for (int i = 0; i < WINDOW_SIZE; i++) {

            // 跳过无信号点
            if (rssiWindow[i] != NO_SIGNAL_RSSI) {
                double diff = rssiWindow[i] - mean;
                variance += diff * diff;
                cnt++;
            }
        }
        return cnt <= 1 ? 1.0 : Math.sqrt(variance / (cnt - 1)); // 防止除零
    }

    public static void main(String[] args){
        RssiFilter rssiFilter = new RssiFilter();
        int[] src = new int[]{-53 ,-53 ,-52 ,-54 ,-55 ,-59 ,-61 ,-63 ,-65 ,-71 ,-74 ,-79 ,-82 ,-83 ,-88 ,-90 ,-88 ,-90 ,-89 ,-88};
        for(int x : src) rssiFilter.processRssi(x);
    }

    private void resetStableCount() {
        stableCount = 0;
    }

    private final KalmanFilter kalmanFilter;
    private int historyIndex = 0;

    // 存储上一次的稳定 RSSI 值
    private Integer lastRssi = null;

    /**
     * Null until the first reading passes filtering, and null again after reset.
     */
    public Integer getLastRssi() {
        return lastRssi;
    }

    /**
     * Kalman baselines are Q 0.05 and R 2. Both buffers start filled with NO_SIGNAL_RSSI rather
     * than 0, because the mean and variance loops skip only that marker.
     */
    public RssiFilter() {
        // 卡尔曼滤波器参数设置 (可根据实际情况调整)
        this.kalmanFilter = new KalmanFilter(0.05, 2);
        for (int i = 0; i < WINDOW_SIZE; i++) {
            rssiWindow[i] = NO_SIGNAL_RSSI;
        }
        for (int i = 0; i < HISTORY_SIZE; i++) {
            this.filteredHistory[i] = NO_SIGNAL_RSSI;
        }
    }



    /**
     * 重置滤波器状态，用于开始新的测量过程
     */
    public void reset() {
        // Returns all per-stream state to its constructed condition, so the next reading seeds the
        // Kalman filter again and skips the step check.
        kalmanFilter.reset();
        this.lastRssi = null;
        this.windowHead = 0;
        this.sampleCount = 0;
        this.historyIndex = 0;
        this.stableCount = 0;
        for (int i = 0; i < WINDOW_SIZE; i++) {
            rssiWindow[i] = NO_SIGNAL_RSSI;
        }
        for (int i = 0; i < HISTORY_SIZE; i++) {
            this.filteredHistory[i] = NO_SIGNAL_RSSI;
        }
    }

    // 参数配置
    private static final int WEAK_RSSI_THRESHOLD = -88; // 弱信号阈值
    private static final int NO_SIGNAL_RSSI = -128; // 无信号值

    private static final int JUMP_LIMIT = 8; // 上跳容忍阈值
    private static final int DROP_LIMIT = 8; // 下跳容忍阈值


    private static final int WINDOW_SIZE = 20; // 历史窗口
    private static final int STABLE_COUNT_CAP = 12; // 稳定计数上限
    private static final int MIN_SAMPLES_FOR_GATE = 10; // 最小样本数


    // 异常值边界 (dBm)
    private static final double MIN_VALID_RSSI = -100;
    private static final double MAX_VALID_RSSI = -30;

    /**
     * Counts consecutive accepted readings whose filtered value is at or below
     * WEAK_RSSI_THRESHOLD. Any refused or stronger reading sets it to 0.
     */
    private int stableCount = 0; // 连续弱信号计数

    // 添加 RSSI 滤波和跌落检测的参数
    private static final int HISTORY_SIZE = 10; // 用于平滑的历史记录大小
    private final double[] filteredHistory = new double[HISTORY_SIZE]; // 滤波后值的历史，以便更好地平滑



    /**
     * 处理 RSSI 样本，进行滤波、异常值处理，并使用稳定计数判断是否持续为弱信号。
     *
     * @param rawRssi 原始 RSSI 样本。
     * @return 弱信号连续次数达到门限时返回 true，否则返回 false。
     */
    public boolean processRssi(int rawRssi) {
        // Refused readings break a weak run but touch neither the window nor the Kalman state.
        if (rawRssi == NO_SIGNAL_RSSI ||
                (double) rawRssi < MIN_VALID_RSSI ||
                (double) rawRssi > MAX_VALID_RSSI
        ) {
            resetStableCount(); // 重置稳定计数
            return false;
        }

        // 预处理过滤
        int rssi = gateRssi(rawRssi);
        if (rssi == NO_SIGNAL_RSSI) {
            resetStableCount();
            return false;
        }

        // 卡尔曼滤波
        double filteredRssi = kalmanFilter.update(rssi, filteredHistory, historyIndex); // 直接更新滤波后的状态
        filteredHistory[historyIndex] = filteredRssi; // 存储到滤波历史中，只存一次
        historyIndex = (historyIndex + 1) % HISTORY_SIZE;

        lastRssi = (int) filteredRssi; // 更新滤波后的值

        // 动态门限检测
        boolean isWeakSignal = filteredRssi <= WEAK_RSSI_THRESHOLD;
        if (isWeakSignal) {
            // For example, ten calls in a row with filtered values of -88 or lower bring
            // stableCount to 10, and the tenth call returns true. A single -87 sets the count back
            // to 0.
            stableCount = Math.min(stableCount + 1, STABLE_COUNT_CAP);
        } else {
            resetStableCount();
        }

        if (stableCount >= MIN_SAMPLES_FOR_GATE) {
            return true; // 动态门限检测
        }
        return false; // 稳定计数门限检测
    }
}
